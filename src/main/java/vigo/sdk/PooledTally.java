/*
 * Holds a count and a measurement handed out by obtain from a shared pool and returned by recycle,
 * which zeroes both first.
 */
package vigo.sdk;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reusable count/measurement pair. The recycled flag stops one instance from going back into the pool
 * twice.
 */
public class PooledTally {
    private static final ObjectPool<PooledTally> pool = new ObjectPool<>(new ObjectPool.Factory<PooledTally>() {
        @Override
        public PooledTally newInstance() {
            return new PooledTally();
        }
    });

    public int count;
    public int measurement;
    private final AtomicBoolean recycled = new AtomicBoolean();

    /**
     * Clears the recycled flag so that the next recycle call returns this instance to the pool.
     */
    public static PooledTally obtain() {
        PooledTally item = pool.acquire();
        item.recycled.set(false);

        return item;
    }

    public void reset() {
        count = 0;
        measurement = 0;
    }

    public void recycle() {
        if (recycled.compareAndSet(false, true)) {
            reset();
            pool.release(this);
        }
    }
}
