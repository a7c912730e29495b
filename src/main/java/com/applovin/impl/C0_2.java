package com.applovin.impl;

import android.view.View;

/**
 * The app's view helper (R8 placed it in this package): sets the visibility of two views of root.
 */
public class C0_2 {

    public static void s(View root, int firstId, int firstVisibility, int secondId, int secondVisibility) {
        root.findViewById(firstId).setVisibility(firstVisibility);
        root.findViewById(secondId).setVisibility(secondVisibility);
    }

    // R8's String.format outline (used by app/ads/rewarded/ObjectWrapper): format with args; the
    // description and count only name the call it stands for.
    public static String i(String format, String description, int count, Object[] args) {
        return String.format(format, args);
    }
}
