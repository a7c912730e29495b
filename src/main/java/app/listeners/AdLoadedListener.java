package app.listeners;

/**
 * Told once a banner has loaded, with the name of the network that served it.
 */
public interface AdLoadedListener {
    void onAdLoaded(String networkName);
}
