/*
 * Routes touch events on a View through VideoPlayerView.handleTouch, along with the
 * GestureDetector given at construction, and returns that call's result unchanged.
 */
package com.smaato.sdk.video.vast.vastplayer;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public GestureTouchListener(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true tells Android the event was consumed, so the rest of the gesture keeps
        // arriving here.
        return VideoPlayerView.handleTouch(this.gestureDetector, view, motionEvent);
    }
}
