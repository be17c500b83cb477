/*
 * Touch listener that delegates every event to Y3.d along with its owner; the boolean Y3.d returns
 * tells Android whether the event was consumed.
 */
package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.Y3;

public final class TouchEndForwarder implements View.OnTouchListener {

    public final Y3 owner;

    public TouchEndForwarder(Y3 owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return Y3.d(owner, view, event);
    }

}
