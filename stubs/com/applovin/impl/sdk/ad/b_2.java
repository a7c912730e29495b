// Stand-in: only lets the library code that app/ads/SwitchCallback.kt carries merged in compile
// (ExoPlayer, Firebase components, DataTransport, ML rules, ad-SDK internals; names.md B.0/B.9);
// the app never runs it.
package com.applovin.impl.sdk.ad;

public class b_2 {
    public static Object V(e_2 target, com.applovin.impl.tl value) {
        return null;
    }
}
