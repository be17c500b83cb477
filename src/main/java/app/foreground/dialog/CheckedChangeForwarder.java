package app.foreground.dialog;

import android.widget.CompoundButton;

/**
 * Forwards checked changes to the fragment's static handler.
 */
public final class CheckedChangeForwarder implements CompoundButton.OnCheckedChangeListener {

    public final ForegroundModeDialogFragment target;

    /**
     * Keeps the fragment reference for the listener's whole lifetime; every checked change is
     * routed to it.
     */
    public CheckedChangeForwarder(ForegroundModeDialogFragment target) {
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Passes the fragment explicitly because the handler is static and reads no instance state
        // of its own.
        ForegroundModeDialogFragment.handleCheckedChanged(target, compoundButton, isChecked);
    }
}
