package app.foreground.dialog;

import android.view.View;

/**
 * Forwards clicks to the fragment's static handler.
 */
public final class ClickForwarder implements View.OnClickListener {

    public final ForegroundModeDialogFragment target;

    public ClickForwarder(ForegroundModeDialogFragment target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The fragment goes in as the first argument so the static handler can act on that
        // instance.
        ForegroundModeDialogFragment.handleClick(target, view);
    }
}
