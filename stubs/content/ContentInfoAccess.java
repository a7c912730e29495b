// Stand-in: only lets the library code that app/ads/rewarded/ObjectWrapper.kt carries merged in
// compile (Volley response delivery, Facebook dialog URIs, ContentInfoCompat, a display manager
// and an LRU cache; names.md B.0/B.9); the app never runs it.
package content;

import android.content.ClipData;
import android.view.ContentInfo;

// ContentInfoCompat.Compat
public interface ContentInfoAccess {
    ContentInfo getContentInfo();

    int getSource2();

    int getFlags2();

    ClipData getClipData();
}
