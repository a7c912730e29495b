package tasks;

/**
 * Work that resumes after an ad was closed.
 */
public interface ResumableTask {
    void resumeAdTask();
}
