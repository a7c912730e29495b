package app.dailyreward;

/**
 * Told when the daily reward dialog has closed.
 */
public interface RewardCallback {
    void onComplete();
}
