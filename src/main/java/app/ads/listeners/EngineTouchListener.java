/*
 * Routes each touch to the static j0_2.a together with the stored j0_2.e_2, and returns its result
 * as the consumed flag that onTouch reports.
 */
package app.ads.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.my.target.j0_2;

public final class EngineTouchListener implements View.OnTouchListener {

    public final j0_2.e_2 engine;

    public EngineTouchListener(j0_2.e_2 engine) {
        this.engine = engine;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return j0_2.a(engine, view, event);
    }
}
