// Stand-in for the Vungle SDK's internal code (minified name C_2): only lets the copy of it that
// task/TaskRunnable.kt carries merged in compile; the app never runs that branch.
package com.vungle.ads;

public class C_2 {
    public static void b(D_2 handler, m1_2 error) {
    }
}
