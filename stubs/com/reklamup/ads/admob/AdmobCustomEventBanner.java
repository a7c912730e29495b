// Stand-in for the Reklamup AdMob custom-event adapter class (used only as the key of its request extras).
package com.reklamup.ads.admob;

public class AdmobCustomEventBanner {
}
