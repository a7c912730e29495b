/*
 * Stand-in for an ad SDK view holding its privacy-info helper, used by the SDK code that
 * app/jigsaw/ClickActionListener kind 14 carries merged in. Nothing in the app creates that kind;
 * no privacy page of the SDK is shown.
 */
package app.privacy;

public class AdHolder {
    public PrivacyHelper privacyHelper = new PrivacyHelper();

    public static class PrivacyHelper {
        public void showPrivacyActivity() {
        }
    }
}
