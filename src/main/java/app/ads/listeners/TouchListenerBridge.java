/*
 * Touch listener that delegates each event to the static s6_2.a together with the stored s6_2.b_2
 * callback.
 */
package app.ads.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.my.target.s6_2;

public final class TouchListenerBridge implements View.OnTouchListener {
    public final s6_2.b_2 listener;

    public TouchListenerBridge(s6_2.b_2 touchCallback) {
        this.listener = touchCallback;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The boolean is returned unchanged, and Android treats true as meaning the touch was
        // consumed.
        return s6_2.a(this.listener, view, motionEvent);
    }
}
