// Stand-in for the Unity Ads SDK's internal code (minified name ShowOperationState): only lets the copy of it that
// task/TaskRunnable.kt carries merged in compile; the app never runs that branch.
package com.unity3d.services.ads.operation.show;

import com.unity3d.ads.UnityAds;

public class ShowOperationState {
    public static void b(ShowOperationState state, String placementId) {
    }

    public static void d(ShowOperationState state, UnityAds.UnityAdsShowCompletionState completionState) {
    }
}
