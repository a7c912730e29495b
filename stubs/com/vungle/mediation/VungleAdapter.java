// Stand-in for the Vungle AdMob adapter class (used only as the key of its request extras).
package com.vungle.mediation;

public class VungleAdapter {
}
