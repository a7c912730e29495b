// Stand-in for the Chromium WebView support-library boundary interface of the same name (part of
// androidx.webkit): only lets the WebView glue the hub classes carry compile; no WebView provider
// runs here.
package org.chromium.support_lib_boundary;

import android.net.Uri;
import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

public interface WebMessageListenerBoundaryInterface {
    String[] getSupportedFeatures();

    void onPostMessage(WebView view, InvocationHandler message, Uri sourceOrigin, boolean isMainFrame, InvocationHandler replyProxy);
}
