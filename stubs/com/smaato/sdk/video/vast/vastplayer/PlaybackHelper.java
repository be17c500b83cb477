// Stand-in for the Smaato SDK's PlaybackHelper (not served; its video player isn't in the tree): only the members the
// shells of com.smaato.sdk.video.vast.vastplayer call; it notifies no one.
package com.smaato.sdk.video.vast.vastplayer;

final class PlaybackHelper {
    static void notifyListener(VideoPlaybackBinder.PlaybackListener listener) {
    }
}
