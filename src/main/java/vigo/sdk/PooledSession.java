/*
 * Reusable session drawn from a shared ObjectPool, holding PooledTally tasks keyed by
 * MeasurementKey and several BinaryWriter slots. obtain marks an instance as in use, and release
 * recycles every tally, clears the map and returns the instance to the pool.
 */
package vigo.sdk;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import vigo.sdk.utils.MeasurementKey;

public class PooledSession {
    private static final ObjectPool<PooledSession>
            POOL = new ObjectPool<>(
                    new ObjectPool.Factory<PooledSession>() {
                        @Override
                        public PooledSession newInstance() {
                            return new PooledSession();
                        }
                    });

    private final AtomicBoolean released = new AtomicBoolean();
    public final Map<MeasurementKey, PooledTally> tasks = new HashMap<>();
    public BinaryWriter primaryProvider;
    public BinaryWriter secondaryProvider;
    public BinaryWriter tertiaryProvider;
    public BinaryWriter quaternaryProvider;
    public BinaryWriter quinaryProvider;

    public PooledSession() {
        this.released.set(true);
    }

    public static PooledSession obtain() {
        final PooledSession release = POOL.acquire();
        release.released.set(false);
        return release;
    }

    public void releaseAllTasks() {
        for (PooledTally entry: tasks.values()) entry.recycle();
        tasks.clear();
    }

    public void release() {
        // compareAndSet makes release act once per obtain; a repeated call, or a call on an
        // instance never obtained, does nothing, so the pool never receives the same object twice.
        if (released.compareAndSet(false, true)) {
            releaseAllTasks();
            POOL.release(this);
        }
    }
}
