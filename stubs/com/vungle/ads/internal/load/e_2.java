// Stand-in for the Vungle SDK's internal code (minified name e_2): only lets the copy of it that
// task/TaskRunnable.kt carries merged in compile; the app never runs that branch.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.downloader.n_2;

public class e_2 {
    public static void b(i loadRequest, n_2 request) {
    }
}
