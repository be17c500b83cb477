/*
 * Click listener that forwards the clicked view to a on the stored x_2 target.
 */
package app.ads.listeners;

import android.view.View;

import com.my.target.x_2;

public final class ViewClickForwarder implements View.OnClickListener {

    public final x_2 target;

    public ViewClickForwarder(x_2 target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.a(view);
    }
}
