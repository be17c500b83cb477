/*
 * Surface-destroyed callback that forwards the destroyed Surface, together with the
 * VideoPlayerView given at construction, to VideoPlayerView.handleSurfaceDestroyed for cleanup.
 */
package com.smaato.sdk.video.vast.vastplayer;

import android.view.Surface;

import com.smaato.sdk.video.vast.widget.VastSurfaceHolder;

public final class SurfaceDestroyedListener implements VastSurfaceHolder.OnSurfaceDestroyedListener {
    public final VideoPlayerView playerView;

    public SurfaceDestroyedListener(VideoPlayerView videoPlayerView) {
        this.playerView = videoPlayerView;
    }

    @Override
    public final void onSurfaceDestroyed(Surface surface) {
        VideoPlayerView.handleSurfaceDestroyed(this.playerView, surface);
    }
}
