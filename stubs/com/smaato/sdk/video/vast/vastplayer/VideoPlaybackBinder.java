// Stand-in for the Smaato SDK's VideoPlaybackBinder (not served; its video player isn't in the tree): only the members the
// shells of com.smaato.sdk.video.vast.vastplayer call; it plays nothing.
package com.smaato.sdk.video.vast.vastplayer;

final class VideoPlaybackBinder {
    interface PlaybackListener {
        void onVideoCompleted();

        void onVideoPaused();

        void onVideoResumed();
    }

    void bindPlayerView(VideoPlayerView playerView) {
    }

    static void notifyPlaybackListener(boolean value, PlaybackListener listener) {
    }

    static void setViewVisibility(boolean visible, VideoPlayerView playerView) {
    }
}
