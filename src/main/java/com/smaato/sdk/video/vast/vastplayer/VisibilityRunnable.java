/*
 * Runnable that captures a VideoPlayerView and a visibility flag at construction, then applies
 * them through VideoPlayerView.applyVisibility each time run is called.
 */
package com.smaato.sdk.video.vast.vastplayer;

public final class VisibilityRunnable implements Runnable {
    public final VideoPlayerView playerView;
    public final boolean visible;

    public VisibilityRunnable(VideoPlayerView videoPlayerView, boolean visible) {
        this.playerView = videoPlayerView;
        this.visible = visible;
    }

    @Override
    public final void run() {
        VideoPlayerView.applyVisibility(this.playerView, this.visible);
    }
}
