/*
 * When run, calls disposeAll, which clears the presenter's send subscriptions and then empties its
 * support cache.
 */
package app.support2;

import sr.a_2;

// Adapts SupportPresenterImpl.disposeAll() to an Action.
public final class SendCompleteRunnable implements a_2 {

    public final SupportPresenterImpl presenter;

    public SendCompleteRunnable(SupportPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        SupportPresenterImpl.disposeAll(presenter);
    }
}
