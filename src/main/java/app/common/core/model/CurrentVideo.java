package app.common.core.model;

/**
 * The app's settings from its server (ApiKeys.currentVideo): here the ad gates of the detail screen's
 * play and like buttons.
 */
public class CurrentVideo {
    private boolean playing;
    private boolean ready;

    public boolean isPlaying() {
        return playing;
    }

    public boolean isReady() {
        return ready;
    }
}
