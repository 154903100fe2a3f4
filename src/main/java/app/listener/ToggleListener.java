package app.listener;

/**
 * Tells the rest of the app that a screen's toggle (the player's fullscreen) changed.
 */
public interface ToggleListener {
    /**
     * value is the toggle's new state.
     */
    void postToggleEvent(boolean value);
}
