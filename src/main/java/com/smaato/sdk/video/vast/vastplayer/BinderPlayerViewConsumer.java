/*
 * Adapts a VideoPlaybackBinder to a Consumer: each accepted object is cast to VideoPlayerView and
 * handed to the stored binder's bindPlayerView.
 */
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.util.fi.Consumer;

public final class BinderPlayerViewConsumer implements Consumer {
    public final VideoPlaybackBinder binder;

    public BinderPlayerViewConsumer(VideoPlaybackBinder videoPlaybackBinder) {
        this.binder = videoPlaybackBinder;
    }

    @Override
    public final void accept(Object obj) {
        // An argument that is not a VideoPlayerView fails here with ClassCastException.
        this.binder.bindPlayerView((VideoPlayerView) obj);
    }
}
