/*
 * No-argument, no-result callback, the type of the app-open slot's load callbacks.
 */
package app.ads;

public interface VoidCallback {
    void invoke();
}
