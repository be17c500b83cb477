/*
 * Stores a NetworkUtils target, a type and a callback, and passes them to
 * NetworkUtils.notifyService when run; here the type comes before the callback.
 */
package tasks;

public final class ServiceNotifyTask implements Runnable {
    public final NetworkUtils target;
    public final TrackArrayAdapter.Type type;
    public final Runnable callback;

    public ServiceNotifyTask(NetworkUtils networkUtils, TrackArrayAdapter.Type type, Runnable runnable) {
        this.target = networkUtils;
        this.type = type;
        this.callback = runnable;
    }

    @Override
    public final void run() {
        NetworkUtils.notifyService(this.target, this.type, this.callback);
    }
}
