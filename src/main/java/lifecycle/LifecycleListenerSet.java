/*
 * Fans onStart, onStop and onDestroy out to a set of lifecycle observers that is held through weak
 * keys. Observers referenced nowhere else can therefore drop out. Each callback loops over the
 * list returned by CollectionUtils.snapshot rather than over the live set.
 */
package lifecycle;

import androidx.annotation.NonNull;

import app.keys.CollectionUtils;
import observer.LifecycleObserver;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleListenerSet implements LifecycleAware {
    /**
     * The WeakHashMap matches observers by equals and hashCode, and an entry can vanish once
     * nothing else references its observer.
     */
    private final Set<LifecycleObserver<?>> observers = Collections.newSetFromMap(new WeakHashMap<LifecycleObserver<?>, Boolean>());

    public void clear() {
        observers.clear();
    }

    @NonNull
    public List<LifecycleObserver<?>> getObservers() {
        return CollectionUtils.snapshot(observers);
    }

    public void addObserver(@NonNull LifecycleObserver<?> observer) {
        observers.add(observer);
    }

    public void removeObserver(@NonNull LifecycleObserver<?> observer) {
        observers.remove(observer);
    }

    @Override
    public void onDestroy() {
        for (LifecycleObserver<?> observer : CollectionUtils.snapshot(observers)) {
            observer.onDestroy();
        }
    }

    @Override
    public void onStart() {
        for (LifecycleObserver<?> observer : CollectionUtils.snapshot(observers)) {
            observer.onStart();
        }
    }

    @Override
    public void onStop() {
        for (LifecycleObserver<?> observer : CollectionUtils.snapshot(observers)) {
            observer.onStop();
        }
    }
}
