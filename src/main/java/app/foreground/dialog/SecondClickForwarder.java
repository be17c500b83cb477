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
        // The cancel button: the presenter disposes its pending subscription.
        final QueuePresenter presenter = target.getPresenter();
        if (presenter != null) {
            presenter.closeView();
        }
    }
}
