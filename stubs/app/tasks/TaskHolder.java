/* Stand-in: only lets the library code copied into app/ads/loaders/BibleAppHelper.kt compile (task with its owner). */
package app.tasks;

public class TaskHolder {
    public Object owner;
}
