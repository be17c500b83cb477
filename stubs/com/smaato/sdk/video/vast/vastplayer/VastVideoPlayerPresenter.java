// Stand-in for the Smaato SDK's VastVideoPlayerPresenter (not served; its video player isn't in the tree): only the members the
// shells of com.smaato.sdk.video.vast.vastplayer call; it presents nothing.
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.util.Metadata;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

final class VastVideoPlayerPresenter {
    static void attachAdPlayerView(VastVideoPlayerPresenter presenter, VastVideoAdPlayerView view) {
    }

    static void updateAdPlayerView(VastVideoAdPlayerView view) {
    }

    static void handleStateChange(VastVideoPlayerPresenter presenter, PlayerState oldState, PlayerState newState, Metadata metadata) {
    }
}
