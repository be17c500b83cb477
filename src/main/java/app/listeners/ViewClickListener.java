/*
 * Runs a Kotlin no-argument function on each view click, discarding the function's result and
 * ignoring which view was clicked.
 */
package app.listeners;

import android.view.View;


import kotlin.jvm.functions.Function0;

/**
 * Click listener that runs the stored action.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final Function0 action;

    public ViewClickListener(Function0 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        action.invoke();
    }
}
