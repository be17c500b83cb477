// Stand-in for the Smaato SDK's VideoPlayerView (not served; its video player isn't in the tree): only the members the
// shells of com.smaato.sdk.video.vast.vastplayer call; it shows nothing.
package com.smaato.sdk.video.vast.vastplayer;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;

final class VideoPlayerView {
    static boolean handleTouch(GestureDetector gestureDetector, View view, MotionEvent motionEvent) {
        return false;
    }

    static void updateProgress(VideoPlayerView playerView, int progress) {
    }

    static void handleSurfaceAvailable(VideoPlayerView playerView, Surface surface, int width, int height) {
    }

    static void handleSurfaceChanged(VideoPlayerView playerView, Surface surface, int width, int height) {
    }

    static void handleSurfaceDestroyed(VideoPlayerView playerView, Surface surface) {
    }

    static void attachSurface(Surface surface, VideoPlaybackBinder binder) {
    }

    static void performUpdate(VideoPlayerView playerView) {
    }

    static void applyVisibility(VideoPlayerView playerView, boolean visible) {
    }
}
