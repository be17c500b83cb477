// Stand-in for the Smaato SDK's SkipButtonVisibilityManager (not served; its video player isn't in the tree): only the members the
// shells of com.smaato.sdk.video.vast.vastplayer call; it shows no skip button.
package com.smaato.sdk.video.vast.vastplayer;

final class SkipButtonVisibilityManager {
    void onVideoComplete(VideoPlayerView playerView) {
    }
}
