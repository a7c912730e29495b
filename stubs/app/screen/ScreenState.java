/* Stand-in: only lets the library code copied into app/ads/loaders/BibleAppHelper.kt compile (state holding its delegate). */
package app.screen;

public class ScreenState {
    public Object delegate;
}
