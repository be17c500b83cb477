/*
 * Touch listener delegating to the static s2_2.a with the held og_2, the view and the event; a
 * true result consumes the touch.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.chartboost.sdk.impl.og_2;
import com.chartboost.sdk.impl.s2_2;

public final class TouchListener implements View.OnTouchListener {
    public final og_2 target;

    public TouchListener(og_2 target) {
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return s2_2.a(target, view, event);
    }
}
