package app.common.core.callback;

/**
 * Receives a text result.
 */
public interface StringCallback {
    /**
     * Receives the finished text. Nothing is returned to the caller.
     */
    void onResult(String result);
}
