/*
 * Stores an ObjectUtil target, a callback, a type and an item list, and passes all four to
 * ObjectUtil.notifyListenerBatch when run. The list reference is kept, so changes made to it
 * before run are seen.
 */
package tasks;

import java.util.List;

public final class ListenerBatchTask implements Runnable {
    public final ObjectUtil target;
    public final Runnable callback;
    public final TrackArrayAdapter.Type type;
    public final List items;

    public ListenerBatchTask(ObjectUtil objectUtil, Runnable runnable, TrackArrayAdapter.Type type, List list) {
        this.target = objectUtil;
        this.callback = runnable;
        this.type = type;
        this.items = list;
    }

    @Override
    public final void run() {
        ObjectUtil.notifyListenerBatch(this.target, this.callback, this.type, this.items);
    }
}
