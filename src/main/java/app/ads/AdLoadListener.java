/*
 * Single-method callback run once an ad has finished loading.
 */
package app.ads;

public interface AdLoadListener {
    void onAdLoaded();
}
