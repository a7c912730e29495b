// Stand-in for the AppLovin SDK class AppLovinMediationProvider.
package com.applovin.sdk;

public class AppLovinMediationProvider {
    public static final String MAX = "max";
}
