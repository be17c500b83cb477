/*
 * Binds a FlowPresenter to one Activity as an o_2 callback. When a is called with an n_2 emitter,
 * the presenter subscribes using that stored activity and the emitter.
 */
package app.flow;

import android.app.Activity;

import mr.n_2;
import mr.o_2;

public final class ActivityCallback implements o_2 {
    public final FlowPresenter presenter;
    public final Activity activity;

    public ActivityCallback(FlowPresenter presenter, Activity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override public final void a(n_2 emitter) {
        presenter.subscribeWithActivity(activity, emitter);
    }
}
