// Stand-in for the Vungle SDK's internal code (minified name x_2): only lets the copy of it that
// task/TaskRunnable.kt carries merged in compile; the app never runs that branch.
package com.vungle.ads.internal;

import com.vungle.ads.m1_2;

public class x_2 {
    public static void e(y_2 handler, m1_2 error) {
    }
}
