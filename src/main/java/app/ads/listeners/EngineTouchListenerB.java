/*
 * Hands each touch's view and event to a on the stored ja_2 and returns that result as the
 * consumed flag for onTouch.
 */
package app.ads.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.my.target.ja_2;

public final class EngineTouchListenerB implements View.OnTouchListener {

    public final ja_2 engine;

    public EngineTouchListenerB(ja_2 engine) {
        this.engine = engine;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return engine.a(view, event);
    }
}
