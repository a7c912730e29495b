// Stand-in: only lets the library code that app/ads/SwitchCallback.kt carries merged in compile
// (ExoPlayer, Firebase components, DataTransport, ML rules, ad-SDK internals; names.md B.0/B.9);
// the app never runs it.
package compat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

// ContentInfoCompat.BuilderCompatImpl
public class ContentInfoBuilderImpl implements ContentInfoBuilder {
    public ClipData clip;
    public int source;
    public Uri linkUri;
    public Bundle extras;

    public ContentInfoBuilderImpl(int kind) {
    }

    public void setLinkUri(Uri uri) {
        linkUri = uri;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public Object build() {
        return this;
    }
}
