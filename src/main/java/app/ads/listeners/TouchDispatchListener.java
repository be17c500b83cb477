/*
 * Delegates each touch to pb_2.a, passing the d1_2 and the click listener captured at construction
 * along with the view and event, and returns that call's result as the consumed flag onTouch
 * reports.
 */
package app.ads.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.my.target.d1_2;
import com.my.target.pb_2;

public final class TouchDispatchListener implements View.OnTouchListener {

    public final pb_2 touchHandler;
    public final d1_2 touchBanner;
    public final View.OnClickListener clickListener;

    public TouchDispatchListener(pb_2 touchHandler, d1_2 touchBanner,
                                 View.OnClickListener clickListener) {
        this.touchHandler = touchHandler;
        this.touchBanner = touchBanner;
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The click listener is only passed along here and is never invoked directly by this
        // class.
        return touchHandler.a(touchBanner, clickListener, view, event);
    }
}
