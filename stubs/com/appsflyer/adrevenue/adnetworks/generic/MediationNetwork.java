// Stand-in for the AppsFlyer ad-revenue SDK enum MediationNetwork.
package com.appsflyer.adrevenue.adnetworks.generic;

public enum MediationNetwork {
    googleadmob, applovinmax, ironsource, Unity
}
