/*
 * Builds object pools on top of androidx Pools. A FactoryPool wraps a bounded SynchronizedPool:
 * when the pool is empty it creates a fresh object from a factory, and it runs a resetter on each
 * release. Poolable objects carry a ReleaseGuard that acquire marks live and release marks
 * released, so code holding a stale reference can detect reuse through ensureNotReleased. List
 * pools clear each list on release, so a list that is acquired again starts empty.
 */
package pools;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

public final class Pools2 {

    public interface Factory<T> {
        T create();
    }

    public interface Poolable {
        @NonNull
        ReleaseGuard getReleaseGuard();
    }

    public interface Resetter<T> {
        void reset(@NonNull T value);
    }

    /**
     * Uses a resetter that does nothing, so between uses only the release flag of a Poolable
     * object changes.
     */
    @NonNull
    private static <T extends Poolable> Pools.Pool<T> wrapPool(
            @NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory) {
        return createFactoryPool(pool, factory, Pools2.<T>noOpResetter());
    }

    @NonNull
    private static <T> Pools.Pool<T> createFactoryPool(
            @NonNull Pools.Pool<T> pool,
            @NonNull Factory<T> factory,
            @NonNull Resetter<T> resetter) {
        return new FactoryPool<>(pool, factory, resetter);
    }

    @NonNull
    private static <T> Resetter<T> noOpResetter() {
        //noinspection unchecked
        return (Resetter<T>) NO_OP;
    }

    /**
     * The size caps how many released objects are kept; when none are stored, acquire still
     * creates new ones through the factory.
     */
    @NonNull
    public static <T extends Poolable> Pools.Pool<T> createPool(int size, @NonNull Factory<T> factory) {
        return wrapPool(new Pools.SynchronizedPool<T>(size), factory);
    }

    @NonNull
    public static <T> Pools.Pool<List<T>> createDefaultListPool() {
        // Keeps at most 20 released lists for reuse.
        return createListPool(20);
    }

    @NonNull
    public static <T> Pools.Pool<List<T>> createListPool(int size) {
        return createFactoryPool(new Pools.SynchronizedPool<List<T>>(size),
                new Factory<List<T>>() {
                    @NonNull
                    @Override
                    public List<T> create() {
                        return new ArrayList<>();
                    }
                },
                new Resetter<List<T>>() {
                    @Override
                    public void reset(@NonNull List<T> object) {
                        // Clearing on release means a list returned by acquire is empty and holds
                        // no references from its last use.
                        object.clear();
                    }
                });
    }

    /**
     * One shared instance serves every type; the cast in noOpResetter works for any type because
     * reset never reads its argument.
     */
    private static final Resetter<Object> NO_OP =
            new Resetter<Object>() {
                @Override
                public void reset(@NonNull Object object) {
                    // Do nothing.
                }
            };

    private static final class FactoryPool<T>
            implements Pools.Pool<T> {
        private final Factory<T> factory;
        private final Resetter<T> resetter;
        private final Pools.Pool<T> pool;

        FactoryPool(@NonNull Pools.Pool<T> pool,
                    @NonNull Factory<T> factory,
                    @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // pool.acquire returns null when nothing is stored, which is the cue to create a new
            // instance.
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    result.getClass().toString();
                }
            }
            // The guard is cleared on every acquire, for reused and new objects alike, so a
            // reacquired object no longer fails ensureNotReleased.
            if (result instanceof Poolable) {
                ((Poolable) result).getReleaseGuard().setReleased(false);
            }
            return result;
        }

        @Override
        public boolean release(@NonNull T instance) {
            // The flag is set and the object reset before it is offered back, so the reset runs
            // even if a full pool rejects the instance; the return value reports whether it was
            // stored.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getReleaseGuard().setReleased(true);
            }
            resetter.reset(instance);
            return pool.release(instance);
        }
    }
}
