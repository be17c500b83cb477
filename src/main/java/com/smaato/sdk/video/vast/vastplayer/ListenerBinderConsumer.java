/*
 * Consumer that casts each accepted object to VideoPlaybackBinder.PlaybackListener and passes it
 * to PlaybackHelper.notifyListener.
 */
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.util.fi.Consumer;

public final class ListenerBinderConsumer implements Consumer {
    public ListenerBinderConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        PlaybackHelper.notifyListener((VideoPlaybackBinder.PlaybackListener) obj);
    }
}
