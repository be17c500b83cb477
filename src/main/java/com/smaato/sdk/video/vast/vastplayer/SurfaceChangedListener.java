/*
 * Surface-changed callback that forwards the Surface and its new width and height, together with
 * the VideoPlayerView given at construction, to VideoPlayerView.handleSurfaceChanged.
 */
package com.smaato.sdk.video.vast.vastplayer;

import android.view.Surface;

import com.smaato.sdk.video.vast.widget.VastSurfaceHolder;

public final class SurfaceChangedListener implements VastSurfaceHolder.OnSurfaceChangedListener {
    public final VideoPlayerView playerView;

    public SurfaceChangedListener(VideoPlayerView videoPlayerView) {
        this.playerView = videoPlayerView;
    }

    @Override
    public final void onSurfaceChanged(Surface surface, int width, int height) {
        VideoPlayerView.handleSurfaceChanged(this.playerView, surface, width, height);
    }
}
