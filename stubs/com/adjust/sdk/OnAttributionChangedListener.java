// Stand-in for the Adjust SDK interface OnAttributionChangedListener (never called: no attribution).
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
