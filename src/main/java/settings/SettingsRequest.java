package settings;

/**
 * A request to redraw a settings page; manager.holder is the dispatcher that wraps its
 * SettingsHolder.
 */
public final class SettingsRequest {
    public Manager manager;

    public static final class Manager {
        public Object holder;
    }
}
