/*
 * Stand-in: only lets the library code copied into app/chat/TaggedHolder.java compile (Crashlytics CrashlyticsUncaughtExceptionHandler task).
 */
package crash;

public final class CrashHandlerTask {
    public CrashController controller;
}
