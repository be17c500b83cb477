/*
 * Surface-available callback that forwards the new Surface and its width and height, together with
 * the VideoPlayerView given at construction, to VideoPlayerView.handleSurfaceAvailable.
 */
package com.smaato.sdk.video.vast.vastplayer;

import android.view.Surface;

import com.smaato.sdk.video.vast.widget.VastSurfaceHolder;

public final class SurfaceAvailableListener implements VastSurfaceHolder.OnSurfaceAvailableListener {
    public final VideoPlayerView playerView;

    public SurfaceAvailableListener(VideoPlayerView videoPlayerView) {
        this.playerView = videoPlayerView;
    }

    @Override
    public final void onSurfaceAvailable(Surface surface, int width, int height) {
        VideoPlayerView.handleSurfaceAvailable(this.playerView, surface, width, height);
    }
}
