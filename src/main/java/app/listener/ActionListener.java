package app.listener;

/**
 * Carries on with a screen's action (play, like, download) once the ad gate lets it through.
 */
public interface ActionListener {
    /**
     * Called with the action's name, so one listener can carry on several actions.
     */
    void handleAction(String action);
}
