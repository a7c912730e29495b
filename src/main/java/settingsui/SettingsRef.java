package settingsui;

/**
 * Points at the object whose dispatcher holds the settings hints: source is the referring holder,
 * dispatcher the callback dispatcher that wraps the SettingsHolder.
 */
public final class SettingsRef {
    public SettingsRef source;
    public Object dispatcher;
}
