package settings;

/**
 * Plays a settings page's sounds; host.target is the screen binding that holds the settings.
 */
public final class SettingsController {
    public Host host;

    public static final class Host {
        public Object target;
    }
}
