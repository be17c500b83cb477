/*
 * Click listener that forwards the clicked view, with its stored ok_2 instance, to the static
 * ok_2.a.
 */
package app.listeners;

import android.view.View;

import com.chartboost.sdk.impl.ok_2;

public final class ForwardingClickListener implements View.OnClickListener {
    public final ok_2 target;

    public ForwardingClickListener(ok_2 target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ok_2.a(target, view);
    }
}
