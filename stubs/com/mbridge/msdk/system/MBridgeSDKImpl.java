// Stand-in for the Mintegral SDK class MBridgeSDKImpl: keeps the privacy values.
package com.mbridge.msdk.system;

import android.content.Context;

public class MBridgeSDKImpl {
    private int consentStatus;
    private boolean doNotTrack;

    public void setConsentStatus(Context context, int status) {
        consentStatus = status;
    }

    public void setDoNotTrackStatus(Context context, boolean value) {
        doNotTrack = value;
    }
}
