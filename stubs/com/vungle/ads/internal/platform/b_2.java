// Stand-in: only lets the library code that app/ads/SwitchCallback.kt carries merged in compile
// (ExoPlayer, Firebase components, DataTransport, ML rules, ad-SDK internals; names.md B.0/B.9);
// the app never runs it.
package com.vungle.ads.internal.platform;

import com.google.android.gms.appset.AppSetIdInfo;

// Vungle platform: keeps the app-set id
public class b_2 {
    public static void b(b_2 target, AppSetIdInfo info) {
    }
}
