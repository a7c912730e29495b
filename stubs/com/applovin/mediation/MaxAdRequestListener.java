// Stand-in for the AppLovin MAX interface MaxAdRequestListener.
package com.applovin.mediation;

public interface MaxAdRequestListener {
    void onAdRequestStarted(String adUnitId);
}
