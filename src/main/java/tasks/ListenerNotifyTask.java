/*
 * Stores an ObjectUtil target, a type and a callback, and passes them to ObjectUtil.notifyListener
 * when run; here the type comes before the callback.
 */
package tasks;

public final class ListenerNotifyTask implements Runnable {
    public final ObjectUtil target;
    public final TrackArrayAdapter.Type type;
    public final Runnable callback;

    public ListenerNotifyTask(ObjectUtil objectUtil, TrackArrayAdapter.Type type, Runnable runnable) {
        this.target = objectUtil;
        this.type = type;
        this.callback = runnable;
    }

    @Override
    public final void run() {
        ObjectUtil.notifyListener(this.target, this.type, this.callback);
    }
}
