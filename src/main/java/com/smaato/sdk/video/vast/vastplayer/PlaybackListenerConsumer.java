/*
 * Consumer bound to one boolean; each accept passes that boolean and the object, cast to
 * VideoPlaybackBinder.PlaybackListener, to VideoPlaybackBinder.notifyPlaybackListener.
 */
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.util.fi.Consumer;

public final class PlaybackListenerConsumer implements Consumer {
    public final boolean value;

    public PlaybackListenerConsumer(boolean value) {
        this.value = value;
    }

    @Override
    public final void accept(Object obj) {
        VideoPlaybackBinder.notifyPlaybackListener(this.value, (VideoPlaybackBinder.PlaybackListener) obj);
    }
}
