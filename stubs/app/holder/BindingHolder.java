/* Stand-in: only lets the library code copied into app/ads/loaders/BibleAppHelper.kt compile (holder of a view binding). */
package app.holder;

public class BindingHolder {
    public Object binding;
}
