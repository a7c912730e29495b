// Stand-in for the IronSource SDK's internal code (minified name v_2): only lets the copy of it that
// task/TaskRunnable.kt carries merged in compile; the app never runs that branch.
package com.ironsource.sdk.controller;

public class v_2 {
    public static void i(v_2 controller, String message) {
    }

    public static class r_2 {
        public static void a(r_2 bridge, String message) {
        }
    }
}
