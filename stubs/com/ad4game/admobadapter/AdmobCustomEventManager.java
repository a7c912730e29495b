// Stand-in for the ad4game AdMob custom-event adapter (used only as the key of its request extras).
package com.ad4game.admobadapter;

public class AdmobCustomEventManager {
}
