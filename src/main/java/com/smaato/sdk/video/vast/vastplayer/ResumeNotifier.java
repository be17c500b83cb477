/*
 * Consumer that casts each accepted object to VastVideoPlayer.EventListener and calls its
 * onResumed.
 */
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.util.fi.Consumer;

public final class ResumeNotifier implements Consumer {
    public ResumeNotifier() {
    }

    @Override
    public final void accept(Object obj) {
        ((VastVideoPlayer.EventListener) obj).onResumed();
    }
}
