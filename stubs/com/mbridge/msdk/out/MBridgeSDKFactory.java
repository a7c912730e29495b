// Stand-in for the Mintegral SDK class MBridgeSDKFactory.
package com.mbridge.msdk.out;

import com.mbridge.msdk.system.MBridgeSDKImpl;

public class MBridgeSDKFactory {
    private static final MBridgeSDKImpl sdk = new MBridgeSDKImpl();

    public static MBridgeSDKImpl getMBridgeSDK() {
        return sdk;
    }
}
