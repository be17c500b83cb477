/*
 * When run, calls the presenter's static onSendFinished, which hides the progress indicator only
 * if a view is still attached.
 */
package app.support2;

import sr.a_2;

// Adapts SupportPresenterImpl.onSendFinished() to an Action.
public final class ResetSupportRunnable implements a_2 {

    public final SupportPresenterImpl presenter;

    public ResetSupportRunnable(SupportPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        SupportPresenterImpl.onSendFinished(presenter);
    }
}
