/*
 * Wraps a Kotlin Function0 as a click listener; each click passes the stored action and the
 * clicked view to ClickActions.performClick.
 */
package app.click;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    public final Function0 action;

    public ActionClickListener(Function0 function0) {
        this.action = function0;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickActions.performClick(this.action, view);
    }
}
