/*
 * Consumer holding one Surface; each accept casts the object to VideoPlaybackBinder and passes
 * both to VideoPlayerView.attachSurface.
 */
package com.smaato.sdk.video.vast.vastplayer;

import android.view.Surface;

import com.smaato.sdk.core.util.fi.Consumer;

public final class SurfaceViewConsumer implements Consumer {
    public final Surface surface;

    public SurfaceViewConsumer(Surface surface) {
        this.surface = surface;
    }

    @Override
    public final void accept(Object obj) {
        VideoPlayerView.attachSurface(this.surface, (VideoPlaybackBinder) obj);
    }
}
