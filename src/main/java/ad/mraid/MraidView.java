/*
 * Contract for an ad web view that takes a command handler, an observer and an error listener, and
 * accepts updates for visibility, consent strings and property changes.
 */
package ad.mraid;

import webview.WebViewObserver;

import org.jetbrains.annotations.NotNull;

public interface MraidView {

    void setMraidDelegate(MraidCommandHandler mraidCommandHandler);

    void setWebViewObserver(WebViewObserver callback);

    void setAdVisibility(boolean isVisible);

    void setConsentStatus(boolean gdprApplies, String consentString, String gdprVendors, String ccpaPrivacyString, String usPrivacy);

    void setErrorHandler(@NotNull WebErrorListener errorHandler);

    void notifyPropertiesChange(boolean isScreenVisible);

}
