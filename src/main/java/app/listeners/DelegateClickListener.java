/*
 * Click listener that passes its stored v8_2 instance and the clicked view to the static v8_2.a.
 */
package app.listeners;

import android.view.View;

import com.chartboost.sdk.impl.v8_2;

public final class DelegateClickListener implements View.OnClickListener {
    public final v8_2 target;

    public DelegateClickListener(v8_2 target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        v8_2.a(target, view);
    }
}
