package app.listeners;

import android.view.View;

import com.chartboost.sdk.impl.ad_2;

import kotlin.jvm.functions.Function0;

/**
 * Click listener that passes the stored action and the clicked view to ad_2.a.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final Function0 action;

    public ViewClickListener(Function0 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        ad_2.a(action, view);
    }
}
