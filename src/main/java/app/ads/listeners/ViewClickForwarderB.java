/*
 * Click listener that forwards the clicked view to a on the stored x8_2 target.
 */
package app.ads.listeners;

import android.view.View;

import com.my.target.x8_2;

public final class ViewClickForwarderB implements View.OnClickListener {

    public final x8_2 target;

    public ViewClickForwarderB(x8_2 target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.a(view);
    }
}
