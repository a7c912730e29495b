// Stand-in for the AppLovin SDK class AppLovinSdkConfiguration (no values).
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
