// Stand-in for the AppLovin AdMob mediation adapter class (used only as the key of its extras).
package com.applovin.mediation;

public class ApplovinAdapter {
}
