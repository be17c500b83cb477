/*
 * Runnable that holds one VideoPlayerView and, when run, passes it to the static
 * VideoPlayerView.performUpdate.
 */
package com.smaato.sdk.video.vast.vastplayer;

public final class VideoPlayerViewRunnable implements Runnable {
    public final VideoPlayerView playerView;

    public VideoPlayerViewRunnable(VideoPlayerView videoPlayerView) {
        this.playerView = videoPlayerView;
    }

    @Override
    public final void run() {
        VideoPlayerView.performUpdate(this.playerView);
    }
}
