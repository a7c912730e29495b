// Stand-in for the PubMatic OpenWrap SDK class OpenWrapSDK: keeps the application info.
package com.pubmatic.sdk.common;

import com.pubmatic.sdk.common.models.POBApplicationInfo;

public class OpenWrapSDK {
    private static POBApplicationInfo applicationInfo;

    public static void setApplicationInfo(POBApplicationInfo info) {
        applicationInfo = info;
    }
}
