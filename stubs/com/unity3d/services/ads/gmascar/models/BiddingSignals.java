// Stand-in for the Unity Ads SDK's internal code (minified name BiddingSignals): only lets the copy of it that
// task/TaskRunnable.kt carries merged in compile; the app never runs that branch.
package com.unity3d.services.ads.gmascar.models;

public class BiddingSignals {
}
