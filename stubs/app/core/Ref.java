/* Stand-in: only lets the library code copied into app/ads/loaders/BibleAppHelper.kt compile (a reference to a target). */
package app.core;

public class Ref {
    public Object target;
}
