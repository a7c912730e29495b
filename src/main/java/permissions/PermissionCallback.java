package permissions;

/**
 * Told how a notification-permission prompt went: shown, granted (restart), denied; and, on the
 * free prayer page, when a deferred animation may resume.
 */
public interface PermissionCallback {
    void refreshFreePrayerAds();

    void onPermissionDenied();

    void logScreen();

    void restartActivity();
}
