package app.foreground.dialog;

import android.view.View;

/**
 * Forwards clicks to the fragment's second static click handler.
 */
public final class SecondClickForwarder implements View.OnClickListener {

    public final ForegroundModeDialogFragment target;

    public SecondClickForwarder(ForegroundModeDialogFragment target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Routed to a separate handler from ClickForwarder, so each view can be wired to a
        // different action.
        ForegroundModeDialogFragment.handleSecondClick(target, view);
    }
}
