package app.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import app.keys.j_2;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class DecodePathCache {
    /**
     * Same key-reuse scheme as LoadPathCache. The map holds only keys created in put(), never the
     * spare.
     */
    private final AtomicReference<j_2> keyHolder = new AtomicReference<>();
    private final ArrayMap<j_2, List<Class<?>>> cache = new ArrayMap<>();

    @Nullable
    public List<Class<?>> get(
            @NonNull Class<?> dataClass,
            @NonNull Class<?> resourceClass,
            @NonNull Class<?> transcodeClass) {
        j_2 key = keyHolder.getAndSet(null);
        if (key == null) {
            key = new j_2(dataClass, resourceClass, transcodeClass);
        } else {
            key.a(dataClass, resourceClass, transcodeClass);
        }
        List<Class<?>> result;
        synchronized (cache) {
            // Returns null on a miss. Unlike LoadPathCache there is no sentinel, and put() demands
            // a non-null list.
            result = cache.get(key);
        }
        keyHolder.set(key);
        return result;
    }

    public void put(
            @NonNull Class<?> dataClass,
            @NonNull Class<?> resourceClass,
            @NonNull Class<?> transcodeClass,
            @NonNull List<Class<?>> decodePaths) {
        synchronized (cache) {
            cache.put(new j_2(dataClass, resourceClass, transcodeClass), decodePaths);
        }
    }
}
