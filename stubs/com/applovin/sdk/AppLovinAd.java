// Stand-in for the AppLovin SDK interface AppLovinAd (only its type is used).
package com.applovin.sdk;

public interface AppLovinAd {
}
