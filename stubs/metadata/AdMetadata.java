// Stand-in for the Vungle SDK's internal code (minified name AdMetadata): only lets the copy of it that
// task/TaskRunnable.kt carries merged in compile; the app never runs that branch.
package metadata;

public class AdMetadata {
}
