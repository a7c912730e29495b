package settings;

/**
 * State of a settings page: whether its task is completed, whether sound is muted, and the store
 * that redraws it.
 */
public final class SettingsHolder {
    public boolean completed;
    public boolean muted;
    public Store store;

    public interface Store {
        void refresh();
    }
}
