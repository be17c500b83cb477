// Stand-in for the Smaato SDK's VastVideoPlayerModel (not served; its video player isn't in the tree): only the members the
// shells of com.smaato.sdk.video.vast.vastplayer call; it tracks and reports nothing.
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.video.ad.VideoAdViewFactory;
import com.smaato.sdk.video.vast.tracking.VastBeaconTracker;
import com.smaato.sdk.video.vast.tracking.VastErrorTracker;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;

final class VastVideoPlayerModel {
    VastVideoPlayerModel(VastErrorTracker errorTracker, VastEventTracker eventTracker, VastBeaconTracker beaconTracker,
                         VideoClicksHandler videoClicksHandler, boolean closeable, boolean playable,
                         VideoAdViewFactory.VideoPlayerListener listener) {
    }

    static void notifyEventListener(float width, float height, VastVideoPlayer.EventListener listener) {
    }
}
