/* Stand-in: only lets the library code copied into app/ads/loaders/BibleAppHelper.kt compile (Material swipe-dismiss accessibility command). */
package app.view;

import android.view.View;

public interface ViewDismissHandler {
    boolean dismissView(View view);
}
