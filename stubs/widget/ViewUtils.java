// Stand-in: only lets the library code that app/ads/callbacks/AdCallbackHub carries merged in
// compile (Firebase Crashlytics breadcrumbs, a component registry, AppCompat window insets; names.md
// B.0); the app never runs it.
package widget;

import java.lang.reflect.Method;

// AppCompat ViewUtils: View.computeFitSystemWindows when reachable
public final class ViewUtils {
    public static Method computeFitSystemWindows;
}
