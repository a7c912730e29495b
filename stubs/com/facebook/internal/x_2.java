// Stand-in: only lets the library code that app/ads/rewarded/ObjectWrapper.kt carries merged in
// compile (Volley response delivery, Facebook dialog URIs, ContentInfoCompat, a display manager
// and an LRU cache; names.md B.0/B.9); the app never runs it.
package com.facebook.internal;

// Facebook game-request dialog types (b = action name)
public enum x_2 {
    GAMING_FRIEND_FINDER("FRIEND_FINDER"),
    GAMING_GROUP_INTEGRATION("GROUP_INTEGRATION");

    public final String b;

    x_2(String b) {
        this.b = b;
    }
}
