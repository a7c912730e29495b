package com.unity3d.ads.core.data.datasource;

/**
 * Stand-in for the Unity Ads SDK's volume-change event; it only lets the SDK code merged into
 * app/util2/AppUtils.kt (sendVolumeChange) compile.
 */
public class VolumeSettingsChange {
}
