package crash;

// Holds the one crash handler of the process.
public final class CrashHandlerHolder {
    public static final CrashHandler handler = new CrashHandler();

    private CrashHandlerHolder() {
    }
}
