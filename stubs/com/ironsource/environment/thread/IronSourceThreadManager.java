// Stand-in for the IronSource SDK's internal code (minified name IronSourceThreadManager): only lets the copy of it that
// task/TaskRunnable.kt carries merged in compile; the app never runs that branch.
package com.ironsource.environment.thread;

import java.util.concurrent.CountDownLatch;

public class IronSourceThreadManager {
    public static void b(Runnable task, CountDownLatch latch) {
    }
}
