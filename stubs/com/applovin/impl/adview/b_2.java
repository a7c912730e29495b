// Stand-in for an AppLovin SDK ad-view internal: only lets the SDK code that app/ui/TouchActionListener
// carries merged in (kind 2) compile; nothing in the app creates that kind. The touch is not consumed.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.view.View;

public class b_2 {
    public static boolean c(View view, MotionEvent event) {
        return false;
    }
}
