/*
 * Click listener that forwards the clicked view to a on the stored d_2 target.
 */
package app.ads.listeners;

import android.view.View;

import com.my.target.d_2;

public final class ViewClickForwarderC implements View.OnClickListener {

    public final d_2 target;

    public ViewClickForwarderC(d_2 target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.a(view);
    }
}
