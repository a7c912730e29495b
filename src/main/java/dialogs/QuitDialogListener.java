package dialogs;

/**
 * Buttons of the quit prompt: leave now, log the exit choice, leave when allowed, and dismiss.
 */
public interface QuitDialogListener {
    void moveToBackAndFinish();

    void logExitClick();

    void quitIfAllowed();

    void invoke();
}
