package app.listeners;

import android.view.View;

import com.chartboost.sdk.impl.tk_2;

import kotlin.jvm.functions.Function0;

/**
 * Click listener that passes the stored action and the clicked view to tk_2.a.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Function0 action;

    public ActionClickListener(Function0 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        tk_2.a(action, view);
    }
}
