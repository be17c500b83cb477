/*
 * Touch listener that delegates every event to Y3.a along with its owner; the boolean Y3.a returns
 * tells Android whether the event was consumed.
 */
package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.Y3;

public final class TouchForwarder implements View.OnTouchListener {

    public final Y3 owner;

    public TouchForwarder(Y3 owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return Y3.a(owner, view, event);
    }

}
