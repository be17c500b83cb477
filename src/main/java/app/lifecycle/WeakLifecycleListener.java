/*
 * Forwards onStarted and onStopped to a Callback2 that is held only through a weak reference, so
 * the callback can be garbage-collected while still registered; events are dropped before
 * setListener is called, after setListener(null), or once the callback has been collected.
 */
package app.lifecycle;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

public class WeakLifecycleListener implements LifecycleListener {
    @Nullable
    private WeakReference<Callback2> listenerRef;

    public void setListener(@Nullable Callback2 listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void onStarted() {
        if (listenerRef != null) {
            Callback2 callback2 = this.listenerRef.get();
            if (callback2 != null) {
                callback2.onStarted();
            }
        }
    }

    @Override
    public void onStopped() {
        if (listenerRef != null) {
            Callback2 callback2 = this.listenerRef.get();
            if (callback2 != null) {
                callback2.onStopped();
            }
        }
    }
}
