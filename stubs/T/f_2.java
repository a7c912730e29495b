// Stand-in: only lets the library code that app/ads/callbacks/Dispatcher.kt (and the other hub
// classes) carry merged in compile (names.md B.0/B.7); the app never runs it.
package T;

import android.content.ClipDescription;
import android.net.Uri;

// InputContentInfoCompat API 25 impl
public class f_2 {
    public f_2(Uri contentUri, ClipDescription description, Uri linkUri) {
    }
}
