/*
 * Holds a set of int aggregates plus a first timestamp, reusable through a shared pool. recycle
 * zeroes all fields and releases the instance only when its recycled flag flips from false to
 * true, so a repeated call does nothing.
 */
package vigo.sdk;

import java.util.concurrent.atomic.AtomicBoolean;

public class PooledStats {
    private static final ObjectPool<PooledStats> pool = new ObjectPool<>(new ObjectPool.Factory<PooledStats>() {

        @Override
        public PooledStats newInstance() {
            return new PooledStats();
        }
    });

    public int count;
    public int sum;
    public int minValue;
    public int maxValue;
    public int sumSquares;
    public int lastCode;
    public int sampleCount;
    public long firstTimestamp;
    private final AtomicBoolean recycled = new AtomicBoolean();

    public void reset() {
        count = 0;
        sum = 0;
        firstTimestamp = 0;
        minValue = 0;
        maxValue = 0;
        sampleCount = 0;
        lastCode = 0;
        sumSquares = 0;
    }

    public void recycle() {
        if (recycled.compareAndSet(false, true)) {
            reset();
            pool.release(this);
        }
    }
}
