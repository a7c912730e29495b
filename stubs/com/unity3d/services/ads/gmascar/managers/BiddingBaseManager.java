// Stand-in for the Unity Ads SDK's internal code (minified name BiddingBaseManager): only lets the copy of it that
// task/TaskRunnable.kt carries merged in compile; the app never runs that branch.
package com.unity3d.services.ads.gmascar.managers;

import com.unity3d.services.ads.gmascar.models.BiddingSignals;

public class BiddingBaseManager {
    public static void a(BiddingBaseManager manager, BiddingSignals signals) {
    }

    public static void b(BiddingBaseManager manager, String error) {
    }
}
