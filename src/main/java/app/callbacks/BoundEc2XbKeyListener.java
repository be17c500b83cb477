/*
 * Sends key events for a view to Xb.a together with a fixed ec_2 and Xb. The boolean Xb.a returns
 * becomes the listener's result, where true tells Android the key was consumed.
 */
package app.callbacks;

import android.view.KeyEvent;
import android.view.View;

import com.inmobi.media.Xb;
import com.inmobi.media.ec_2;

public final class BoundEc2XbKeyListener implements View.OnKeyListener {
    public final ec_2 target;
    public final Xb handler;

    public BoundEc2XbKeyListener(ec_2 target, Xb handler) {
        this.target = target;
        this.handler = handler;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        return Xb.a(this.target, this.handler, view, keyCode, event);
    }
}
