/*
 * Consumer fixed to one visibility flag; each accept casts the object to VideoPlayerView and calls
 * VideoPlaybackBinder.setViewVisibility with the flag.
 */
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.util.fi.Consumer;

public final class VisibilityConsumer implements Consumer {
    public final boolean visible;

    public VisibilityConsumer(boolean visible) {
        this.visible = visible;
    }

    @Override
    public final void accept(Object obj) {
        VideoPlaybackBinder.setViewVisibility(this.visible, (VideoPlayerView) obj);
    }
}
