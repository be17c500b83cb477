/*
 * Consumer that casts each accepted object to VastVideoPlayer.EventListener and calls its
 * onComplete.
 */
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.util.fi.Consumer;

public final class CompleteNotifier implements Consumer {
    public CompleteNotifier() {
    }

    @Override
    public final void accept(Object obj) {
        ((VastVideoPlayer.EventListener) obj).onComplete();
    }
}
