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
        // Each toggle is forwarded to the presenter's setBusy; without a presenter it is dropped.
        final QueuePresenter presenter = target.getPresenter();
        if (presenter != null) {
            presenter.setBusy(isChecked);
        }
    }
}
