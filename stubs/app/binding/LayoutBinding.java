/* Stand-in: only lets the library code copied into app/ads/loaders/BibleAppHelper.kt compile (a view binding with an overlay view). */
package app.binding;

import android.view.View;

public class LayoutBinding {
    public View overlayView;
}
