/*
 * Consumer that ties one VastVideoPlayerPresenter to incoming views: each accepted object is cast
 * to VastVideoAdPlayerView and passed with the stored presenter to
 * VastVideoPlayerPresenter.attachAdPlayerView.
 */
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public final class PresenterAttachConsumer implements Consumer {
    public final VastVideoPlayerPresenter presenter;

    public PresenterAttachConsumer(VastVideoPlayerPresenter vastVideoPlayerPresenter) {
        this.presenter = vastVideoPlayerPresenter;
    }

    @Override
    public final void accept(Object obj) {
        // The presenter is passed explicitly because attachAdPlayerView is static.
        VastVideoPlayerPresenter.attachAdPlayerView(this.presenter, (VastVideoAdPlayerView) obj);
    }
}
