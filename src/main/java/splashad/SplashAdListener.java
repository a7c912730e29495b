package splashad;

// Told how the interstitial shown on arrival from the splash screen ended.
public interface SplashAdListener {
    void onAdClosed();

    void onAdSkipped();
}
