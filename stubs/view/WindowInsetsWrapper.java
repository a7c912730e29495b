// Stand-in: only lets the library code that app/ads/callbacks/AdCallbackHub carries merged in
// compile (Firebase Crashlytics breadcrumbs, a component registry, AppCompat window insets; names.md
// B.0); the app never runs it.
package view;

// WindowInsetsCompat: the system window insets
public class WindowInsetsWrapper {
    private final int left, top, right, bottom;

    public WindowInsetsWrapper(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int getSystemWindowInsetLeft() {
        return left;
    }

    public int getSystemWindowInsetTop() {
        return top;
    }

    public int getSystemWindowInsetRight() {
        return right;
    }

    public int getSystemWindowInsetBottom() {
        return bottom;
    }

    public WindowInsetsWrapper replaceSystemWindowInsets(int left, int top, int right, int bottom) {
        return new WindowInsetsWrapper(left, top, right, bottom);
    }
}
