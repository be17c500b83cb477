/*
 * Stateless touch listener that returns the result of Xb.a, where true tells Android the touch was
 * consumed.
 */
package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.Xb;

public final class XbTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return Xb.a(view, event);
    }
}
