// Stand-in: only lets the library code that app/ads/rewarded/ObjectWrapper.kt carries merged in
// compile (Volley response delivery, Facebook dialog URIs, ContentInfoCompat, a display manager
// and an LRU cache; names.md B.0/B.9); the app never runs it.
package com.facebook.internal;

import android.net.Uri;
import android.os.Bundle;

// Facebook Utility: https URI from authority, path and query parameters
public final class G_2 {
    public static Uri a(String authority, String path, Bundle parameters) {
        Uri.Builder builder = new Uri.Builder().scheme("https").authority(authority).path(path);
        if (parameters != null) {
            for (String key : parameters.keySet()) {
                Object value = parameters.get(key);
                if (value != null) builder.appendQueryParameter(key, String.valueOf(value));
            }
        }
        return builder.build();
    }

    // dialog authority
    public static String o() {
        return "m.facebook.com";
    }
}
