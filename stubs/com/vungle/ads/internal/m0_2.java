// Stand-in for the Vungle SDK's internal code (minified name m0_2): only lets the copy of it that
// task/TaskRunnable.kt carries merged in compile; the app never runs that branch.
package com.vungle.ads.internal;

import com.vungle.ads.m1_2;

public class m0_2 {
    public static void a(m0_2 adPlayer, m1_2 error) {
    }
}
