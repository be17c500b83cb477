/*
 * Consumer that casts each accepted object to VideoPlaybackBinder.PlaybackListener and calls its
 * onVideoCompleted callback.
 */
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.util.fi.Consumer;

public final class CompletedNotifier implements Consumer {
    public CompletedNotifier() {
    }

    @Override
    public final void accept(Object obj) {
        ((VideoPlaybackBinder.PlaybackListener) obj).onVideoCompleted();
    }
}
