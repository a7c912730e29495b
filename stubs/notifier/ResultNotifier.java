// Stand-in for an unidentified library's (names.md: not identified) internal code (minified name ResultNotifier): only lets the copy of it that
// task/TaskRunnable.kt carries merged in compile; the app never runs that branch.
package notifier;

public class ResultNotifier {
    public static void completionHandler(ResultNotifier notifier, String result) {
    }
}
