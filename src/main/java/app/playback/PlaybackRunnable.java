package app.playback;

/**
 * Empties the media source when run; a Runnable so it can be posted to an executor or handler.
 */
public final class PlaybackRunnable implements Runnable {
    public final AnalyticsSink helper;

    public PlaybackRunnable(final AnalyticsSink helper) {
        this.helper = helper;
    }

    @Override
    public final void run() {
        this.helper.getMediaSource().clear();
    }
}
