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
        // The confirm button: the presenter lets go of the dialog.
        final QueuePresenter presenter = target.getPresenter();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
