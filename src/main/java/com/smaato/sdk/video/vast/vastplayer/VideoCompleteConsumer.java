/*
 * Consumer that reports video completion to the SkipButtonVisibilityManager given at construction,
 * casting each accepted object to VideoPlayerView and calling onVideoComplete with it.
 */
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.util.fi.Consumer;

public final class VideoCompleteConsumer implements Consumer {
    public final SkipButtonVisibilityManager visibilityManager;

    public VideoCompleteConsumer(SkipButtonVisibilityManager skipButtonVisibilityManager) {
        this.visibilityManager = skipButtonVisibilityManager;
    }

    @Override
    public final void accept(Object obj) {
        this.visibilityManager.onVideoComplete((VideoPlayerView) obj);
    }
}
