/*
 * Defers ContentListPresenter.startProvider: it keeps the listener and Context given at
 * construction and passes them when run.
 */
package tasks;

import android.content.Context;

public final class ProviderStartTask implements Runnable {
    public final TrackArrayAdapter.Listener listener;
    public final Context context;

    public ProviderStartTask(TrackArrayAdapter.Listener listener, Context location) {
        this.listener = listener;
        this.context = location;
    }

    @Override
    public final void run() {
        ContentListPresenter.startProvider(this.listener, this.context);
    }
}
