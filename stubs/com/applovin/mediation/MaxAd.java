// Stand-in for the AppLovin MAX interface MaxAd; standIn builds the ad the stand-in SDK serves
// (network "AppLovin", no revenue).
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    String getNetworkName();

    String getNetworkPlacement();

    String getPlacement();

    double getRevenue();

    String getRevenuePrecision();

    static MaxAd standIn(String adUnitId) {
        return new MaxAd() {
            public String getAdUnitId() {
                return adUnitId;
            }

            public String getNetworkName() {
                return "AppLovin";
            }

            public String getNetworkPlacement() {
                return "";
            }

            public String getPlacement() {
                return null;
            }

            public double getRevenue() {
                return 0;
            }

            public String getRevenuePrecision() {
                return "undefined";
            }
        };
    }
}
