package ads.setup;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/**
 * Marks AppLovin MAX ready once its SDK has initialized, so MAX ads may load.
 */
public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        AdsInitializer.applovinReady = true;
    }
}
