// Stand-in for the Vungle SDK's internal code (minified name i0_2): only lets the copy of it that
// task/TaskRunnable.kt carries merged in compile; the app never runs that branch.
package com.vungle.ads;

public class i0_2 {
}
