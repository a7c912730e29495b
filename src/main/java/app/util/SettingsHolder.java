package app.util;

/**
 * Told once a load has finished; TaskRunnable passes null when there is no result to hand on.
 */
public interface SettingsHolder {
    void onLoaded(Object result);
}
