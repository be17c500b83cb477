/*
 * Consumer that casts each accepted object to VastVideoAdPlayerView and hands it to the static
 * VastVideoPlayerPresenter.updateAdPlayerView; no presenter instance is involved.
 */
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public final class PresenterViewConsumer implements Consumer {
    public PresenterViewConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        VastVideoPlayerPresenter.updateAdPlayerView((VastVideoAdPlayerView) obj);
    }
}
