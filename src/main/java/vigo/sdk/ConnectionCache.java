/*
 * Pools reusable per-connection containers: obtain takes an instance from a shared pool and marks
 * it live, and recycle returns every held PooledStats and PooledTally to their own pools, empties
 * both maps and puts the container back. The recycled flag lets recycle act once per obtain, so a
 * second call, or a call on an instance built with the constructor and never obtained, does
 * nothing.
 */
package vigo.sdk;

import android.util.Pair;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import vigo.sdk.utils.MeasurementKey;

public class ConnectionCache {
    private static final ObjectPool<ConnectionCache> pool = new ObjectPool<>(new ObjectPool.Factory<ConnectionCache>() {

        @Override
        public ConnectionCache newInstance() {
            return new ConnectionCache();
        }
    });

    private final AtomicBoolean recycled = new AtomicBoolean();
    public final Map<Pair<Byte, String>, PooledStats> statsByKey = new HashMap<>();
    public final Map<MeasurementKey, PooledTally> tallies = new HashMap<>();

    public BinaryWriter header;
    public BinaryWriter counters;
    public BinaryWriter fields;
    public BinaryWriter sectionA;
    public BinaryWriter sectionB;

    public ConnectionCache() {
        recycled.set(true);
    }

    public static ConnectionCache obtain() {
        ConnectionCache item = pool.acquire();
        item.recycled.set(false);

        return item;
    }

    /**
     * Recycles each value before clearing, so the maps never keep references to objects already
     * handed back, and the container itself stays out of the pool.
     */
    public void releaseAll() {
        for (PooledStats item: statsByKey.values()) {
            item.recycle();
        }
        statsByKey.clear();

        for (PooledTally item: tallies.values()) {
            item.recycle();
        }
        tallies.clear();
    }

    public void recycle() {
        if (recycled.compareAndSet(false, true)) {
            releaseAll();
            pool.release(this);
        }
    }
}
