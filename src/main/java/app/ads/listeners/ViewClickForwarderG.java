/*
 * Click listener that passes the stored d8_2 and the clicked view to the static d8_2.a.
 */
package app.ads.listeners;

import android.view.View;

import com.my.target.d8_2;

public final class ViewClickForwarderG implements View.OnClickListener {

    public final d8_2 target;

    public ViewClickForwarderG(d8_2 target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        d8_2.a(target, view);
    }
}
