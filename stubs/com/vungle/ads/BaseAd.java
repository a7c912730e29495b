/* Stand-in for the Vungle SDK's BaseAd. */
package com.vungle.ads;

public class BaseAd {
}
