// Stand-in for the Google Mobile Ads SDK class AdRequest: keeps the extras and content URL given.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Only extras and the content URL are kept, and setContentUrl accepts null, empty or over-long
 * URLs that the real builder rejects.
 */
public class AdRequest {
    private final Map<Class<?>, Bundle> networkExtras;
    private final String contentUrl;

    private AdRequest(Builder builder) {
        networkExtras = builder.networkExtras;
        contentUrl = builder.contentUrl;
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return networkExtras.get(adapterClass);
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public static class Builder {
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();
        private String contentUrl;

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public Builder setContentUrl(String url) {
            contentUrl = url;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
