/*
 * Defers ContentListPresenter.initProvider: it keeps the listener and Context given at
 * construction and passes them when run.
 */
package tasks;

import android.content.Context;

public final class ProviderInitTask implements Runnable {
    public final TrackArrayAdapter.Listener listener;
    public final Context context;

    public ProviderInitTask(TrackArrayAdapter.Listener listener, Context location) {
        this.listener = listener;
        this.context = location;
    }

    @Override
    public final void run() {
        ContentListPresenter.initProvider(this.listener, this.context);
    }
}
