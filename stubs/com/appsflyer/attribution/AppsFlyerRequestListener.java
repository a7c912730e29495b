// Stand-in for the AppsFlyer SDK interface AppsFlyerRequestListener.
package com.appsflyer.attribution;

public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int code, String message);
}
