/*
 * Stand-in for an internal class of the ExoPlayer UI that the AppLovin SDK bundles (a control view
 * whose animation updates arrive here). It only lets the copied listener code in
 * app/listeners/AnimationUpdateHandler.java compile; no app code creates one.
 */
package com.applovin.exoplayer2.ui;

import android.animation.ValueAnimator;

public class b_2 {
    public static void a(b_2 view, ValueAnimator animation) {
    }
}
