// Stand-in for the AppsFlyer ad-revenue SDK class AppsFlyerAdRevenue: revenue goes to Logcat.
package com.appsflyer.adrevenue;

import android.app.Application;
import android.util.Log;

import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;

import java.util.Currency;
import java.util.Map;

/**
 * logAdRevenue drops the params map, which the real SDK sends along with the revenue.
 */
public class AppsFlyerAdRevenue {
    private static boolean initialized;

    public static void initialize(AppsFlyerAdRevenue adRevenue) {
        initialized = true;
    }

    public static void logAdRevenue(String monetizationNetwork, MediationNetwork mediationNetwork, Currency currency, Double revenue, Map<String, String> params) {
        Log.i("AppsFlyerAdRevenue", monetizationNetwork + " " + mediationNetwork + " " + revenue + " " + currency.getCurrencyCode());
    }

    public static class Builder {
        public Builder(Application application) {
        }

        public AppsFlyerAdRevenue build() {
            return new AppsFlyerAdRevenue();
        }
    }
}
