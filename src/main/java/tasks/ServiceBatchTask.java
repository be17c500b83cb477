/*
 * Stores a NetworkUtils target, a callback, a type and an item list, and passes all four to
 * NetworkUtils.notifyServiceBatch when run. The list reference is kept, so changes made to it
 * before run are seen.
 */
package tasks;

import java.util.List;

public final class ServiceBatchTask implements Runnable {
    public final NetworkUtils target;
    public final Runnable callback;
    public final TrackArrayAdapter.Type type;
    public final List items;

    public ServiceBatchTask(NetworkUtils networkUtils, Runnable runnable, TrackArrayAdapter.Type type, List list) {
        this.target = networkUtils;
        this.callback = runnable;
        this.type = type;
        this.items = list;
    }

    @Override
    public final void run() {
        NetworkUtils.notifyServiceBatch(this.target, this.callback, this.type, this.items);
    }
}
