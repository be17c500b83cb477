/*
 * Runnable that captures a VideoPlayerView and an int progress at construction, so
 * VideoPlayerView.updateProgress can run later with the value fixed at creation.
 */
package com.smaato.sdk.video.vast.vastplayer;

public final class ProgressRunnable implements Runnable {
    public final VideoPlayerView playerView;
    public final int progress;

    public ProgressRunnable(VideoPlayerView videoPlayerView, int progress) {
        this.playerView = videoPlayerView;
        this.progress = progress;
    }

    @Override
    public final void run() {
        VideoPlayerView.updateProgress(this.playerView, this.progress);
    }
}
