// Stand-in for the AdMob adapter class AdMobAdapter (used only as the key of its request extras).
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
