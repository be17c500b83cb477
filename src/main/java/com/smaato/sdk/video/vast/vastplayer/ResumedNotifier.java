/*
 * Consumer that casts each accepted object to VideoPlaybackBinder.PlaybackListener and calls its
 * onVideoResumed callback.
 */
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.util.fi.Consumer;

public final class ResumedNotifier implements Consumer {
    public ResumedNotifier() {
    }

    @Override
    public final void accept(Object obj) {
        ((VideoPlaybackBinder.PlaybackListener) obj).onVideoResumed();
    }
}
