package callback;

/**
 * Receives the text a request fetched.
 */
public interface ResultCallback {
    void onSuccess(String content);
}
