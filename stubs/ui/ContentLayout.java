// Stand-in: only lets the library code that app/ads/callbacks/AdCallbackHub carries merged in
// compile (Firebase Crashlytics breadcrumbs, a component registry, AppCompat window insets; names.md
// B.0); the app never runs it.
package ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

// AppCompatDelegateImpl sub-decor state used by its insets listener
public class ContentLayout {
    public View anchorView;
    public Rect insetsRect;
    public Rect tempRect;
    public ViewGroup contentParent;
    public View spacerView;
    public Context context;
    public boolean keepBottomInset;
}
