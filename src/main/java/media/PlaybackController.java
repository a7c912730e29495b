package media;

/**
 * One playback action (previous, play/pause or next) the audio notification's buttons trigger.
 */
public interface PlaybackController {
    void onControl();
}
