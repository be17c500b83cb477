/*
 * Consumer that casts each accepted object to VideoPlaybackBinder.PlaybackListener and calls its
 * onVideoPaused.
 */
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.util.fi.Consumer;

public final class PausedNotifier implements Consumer {
    public PausedNotifier() {
    }

    @Override
    public final void accept(Object obj) {
        ((VideoPlaybackBinder.PlaybackListener) obj).onVideoPaused();
    }
}
