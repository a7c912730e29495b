// Stand-in: only lets the library code that app/ads/SwitchCallback.kt carries merged in compile
// (ExoPlayer, Firebase components, DataTransport, ML rules, ad-SDK internals; names.md B.0/B.9);
// the app never runs it.
package compat;

import android.view.View;

// ViewCompat.performReceiveContent
public final class ViewCompatTags {
    public static Object performReceiveContent(View view, Object payload) {
        return payload;
    }
}
