// Stand-in: only lets the library code that app/ads/SwitchCallback.kt carries merged in compile
// (ExoPlayer, Firebase components, DataTransport, ML rules, ad-SDK internals; names.md B.0/B.9);
// the app never runs it.
package inputinfo;

import android.content.ClipDescription;
import android.net.Uri;

// InputContentInfoCompat impl
public class InputContentInfoImpl {
    public void requestPermission() {
    }

    public Object unwrap() {
        return null;
    }

    public ClipDescription getDescription() {
        return new ClipDescription("", new String[0]);
    }

    public Uri getContentUri() {
        return Uri.EMPTY;
    }

    public Uri getLinkUri() {
        return null;
    }
}
