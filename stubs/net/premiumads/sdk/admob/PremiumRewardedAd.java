// Stand-in for the PremiumAds AdMob adapter class (used only as the key of its request extras).
package net.premiumads.sdk.admob;

public class PremiumRewardedAd {
}
