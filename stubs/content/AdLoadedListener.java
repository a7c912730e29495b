// Stand-in: only lets the library code that app/ads/SwitchCallback.kt carries merged in compile
// (ExoPlayer, Firebase components, DataTransport, ML rules, ad-SDK internals; names.md B.0/B.9);
// the app never runs it.
package content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import compat.ContentInfoBuilder;

// ContentInfoCompat.BuilderCompat31Impl
public class AdLoadedListener implements ContentInfoBuilder {
    public AdLoadedListener(ClipData clip, int source) {
    }

    public void setLinkUri(Uri uri) {
    }

    public void setExtras(Bundle extras) {
    }

    public Object build() {
        return this;
    }
}
