/* Stand-in: only lets the library code copied into app/ads/loaders/BibleAppHelper.kt compile (ViewCompat offset helper). */
package app.viewcompat;

import android.view.View;

public final class ViewOffsets {
    public static void offsetHorizontally(int offset, View view) {
        view.offsetLeftAndRight(offset);
    }
}
