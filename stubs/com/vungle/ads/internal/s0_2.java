// Stand-in for the Vungle SDK's internal code (minified name s0_2): only lets the copy of it that
// task/TaskRunnable.kt carries merged in compile; the app never runs that branch.
package com.vungle.ads.internal;

import com.vungle.ads.E_2;

import metadata.AdMetadata;

public class s0_2 {
    public static void a(E_2 callback, AdMetadata metadata) {
    }
}
