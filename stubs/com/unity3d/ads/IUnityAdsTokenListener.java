// Stand-in for the Unity Ads interface IUnityAdsTokenListener.
package com.unity3d.ads;

public interface IUnityAdsTokenListener {
    void onUnityAdsTokenReady(String token);
}
