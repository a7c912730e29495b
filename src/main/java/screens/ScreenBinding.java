package screens;

/**
 * Binds a screen to its settings state.
 */
public final class ScreenBinding {
    public Object settings;
}
