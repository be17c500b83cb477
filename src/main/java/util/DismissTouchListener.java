package util;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of the side panel's buttons: it takes no touch itself, so each touch reaches the
 * button's own click handling.
 */
public class DismissTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
