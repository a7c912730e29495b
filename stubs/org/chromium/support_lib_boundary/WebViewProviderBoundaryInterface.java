// Stand-in for the Chromium WebView support-library boundary interface of the same name (part of
// androidx.webkit): only lets the WebView glue the hub classes carry compile; no WebView provider
// runs here.
package org.chromium.support_lib_boundary;

public interface WebViewProviderBoundaryInterface {
}
