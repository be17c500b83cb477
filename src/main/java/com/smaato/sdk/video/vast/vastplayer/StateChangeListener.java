/*
 * StateMachine listener that forwards each state change, with its metadata, to
 * VastVideoPlayerPresenter.handleStateChange for the presenter given at construction.
 */
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.util.Metadata;
import com.smaato.sdk.core.util.StateMachine;

public final class StateChangeListener implements StateMachine.Listener {
    public final VastVideoPlayerPresenter presenter;

    public StateChangeListener(VastVideoPlayerPresenter vastVideoPlayerPresenter) {
        this.presenter = vastVideoPlayerPresenter;
    }

    @Override
    public final void onStateChanged(Object obj, Object obj2, Metadata metadata) {
        // Both states are cast to PlayerState, so the machine being observed must hold PlayerState
        // values; they are passed on in the order received.
        VastVideoPlayerPresenter.handleStateChange(this.presenter, (PlayerState) obj, (PlayerState) obj2, metadata);
    }
}
