// Stand-in for the Smaato SDK's VastVideoPlayer (not served; its video player isn't in the tree): only the members the
// shells of com.smaato.sdk.video.vast.vastplayer call; the listener of its events.
package com.smaato.sdk.video.vast.vastplayer;

final class VastVideoPlayer {
    interface EventListener {
        void onComplete();

        void onResumed();
    }
}
