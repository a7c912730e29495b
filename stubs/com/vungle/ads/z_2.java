// Stand-in for the Vungle SDK's internal code (minified name z_2): only lets the copy of it that
// task/TaskRunnable.kt carries merged in compile; the app never runs that branch.
package com.vungle.ads;

public class z_2 {
    public static void a(z_2 ad, m1_2 error) {
    }
}
