package com.code.bibleproject.launch;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app under Robolectric from the command line:
 *   mvn -q test-compile exec:java -Dexec.classpathScope=test \
 *       -Dexec.mainClass=com.code.bibleproject.launch.Launch [-Dlaunch.activity=...] [-Dlaunch.extras=...] [-Dlaunch.png=dir]
 *       [-Dlaunch.server=true]  (runs the stand-in backend, stubs/server, and points the app at it)
 */
public final class Launch {
    public static void main(String[] args) throws Exception {
        if (Boolean.getBoolean("launch.server")) {
            System.out.println("server: " + server.StandInServer.start(new java.io.File("stubs/server/files")).url());
        }
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Native graphics (needed for the PNG) loads only where nativeruntime-dist-compat 1.0.19 has a
        // library: linux/x86_64, mac, windows/x86_64; none for linux/aarch64, so texts only there.
        String arch = System.getProperty("os.arch"), os = System.getProperty("os.name").toLowerCase();
        boolean nativeGraphics = os.contains("mac") || arch.equals("amd64") || arch.equals("x86_64");
        if (System.getProperty("robolectric.graphicsMode") == null) {
            System.setProperty("robolectric.graphicsMode", nativeGraphics ? "NATIVE" : "LEGACY");
        }
        Result r = new JUnitCore().run(ScreenLauncher.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.out.println(r.wasSuccessful() ? "launch: ok" : "launch: FAILED");
        System.out.flush();
        // Robolectric leaves a non-daemon "SDK 35 Main Thread": exec:java would wait for it forever
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
