// Stand-in for the Google Mobile Ads SDK interface MediaContent.
package com.google.android.gms.ads;

public interface MediaContent {
    boolean hasVideoContent();
}
