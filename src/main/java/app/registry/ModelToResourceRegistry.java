/*
 * Groups registered entries into named buckets and answers queries in bucket priority order, then
 * in registration order within each bucket. Each entry ties a model class and a resource class to
 * a j_2 factory. An entry matches a query when its model class accepts the queried model type and
 * the queried class accepts the entry's resource class. All access locks on the registry instance.
 * setBucketPriorityList can reorder the buckets without dropping any that are already known.
 */
package app.registry;

import androidx.annotation.NonNull;

import image.load.j_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelToResourceRegistry {
    /**
     * Sets the order in which buckets are scanned. A name is added here on its first use, unless
     * setBucketPriorityList has already placed it.
     */
    private final List<String> bucketPriorityList = new ArrayList<>();

    private final Map<String, List<Entry<?, ?>>> entries = new HashMap<>();

    @NonNull
    private List<Entry<?, ?>> getOrCreateEntries(@NonNull String bucket) {
        synchronized (this) {
            // A new bucket goes to the end of the priority list, so it ranks below every bucket
            // named before it.
            if (!bucketPriorityList.contains(bucket)) {
                bucketPriorityList.add(bucket);
            }

            List<Entry<?, ?>> currentEntries = entries.get(bucket);
            if (currentEntries == null) {
                currentEntries = new ArrayList<>();
                entries.put(bucket, currentEntries);
            }

            return currentEntries;
        }
    }

    @SuppressWarnings("rawtypes")
    public synchronized <Model, Data>
    void append(
            @NonNull String bucket,
            @NonNull j_2<Model, Data> factory,
            @NonNull Class<Model> modelClass,
            @NonNull Class<Data> dataClass) {
        List<Entry<?, ?>> entries = getOrCreateEntries(bucket);
        // Duplicate registrations are kept, so the same factory appended twice appears twice in
        // getTranscoders.
        entries.add(new Entry(modelClass, dataClass, factory));
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public <Model, Data> List<j_2<Model, Data>> getTranscoders(
            @NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass) {
        synchronized (this) {
            List<j_2<Model, Data>> result = new ArrayList<>();

            for (String bucket : bucketPriorityList) {
                List<Entry<?, ?>> entries = this.entries.get(bucket);
                if (entries != null) {
                    for (Entry<?, ?> entry : entries) {
                        if (entry.handles(modelClass, dataClass)) {
                            result.add((j_2<Model, Data>) entry.factory);
                        }
                    }
                }
            }
            return result;
        }
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public <Model, Data> List<Class<Data>> getResourceClasses(
            @NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass) {
        synchronized (this) {
            List<Class<Data>> result = new ArrayList<>();
            for (String bucket : bucketPriorityList) {
                List<Entry<?, ?>> entries = this.entries.get(bucket);
                if (entries != null) {
                    for (Entry<?, ?> entry : entries) {
                        // Skips resource classes already collected, so each class appears only
                        // once, at the position of its first matching entry.
                        if (entry.handles(modelClass, dataClass) && !result.contains(entry.resourceClass)) {
                            result.add((Class<Data>) entry.resourceClass);
                        }
                    }
                }
            }
            return result;
        }
    }

    /**
     * Named buckets come first in the given order, followed by previously known buckets that were
     * not named, in their former order. For example, old [a, b, c] with new [c, x] gives [c, x, a,
     * b]. Duplicates in the argument are not removed.
     */
    public void setBucketPriorityList(@NonNull List<String> buckets) {
        synchronized (this) {
            List<String> previousBuckets = new ArrayList<>(bucketPriorityList);
            bucketPriorityList.clear();

            for (String bucket : buckets) {
                bucketPriorityList.add(bucket);
            }
            for (String bucket : previousBuckets) {
                if (!buckets.contains(bucket)) {
                    bucketPriorityList.add(bucket);
                }
            }
        }
    }

    private static class Entry<Model, Data> {
        private final Class<Model> dataClass;
        final Class<Data> resourceClass;
        final j_2<Model, Data> factory;

        public Entry(
                @NonNull Class<Model> modelClass,
                @NonNull Class<Data> resourceClass,
                j_2<Model, Data> factory) {
            this.dataClass = modelClass;
            this.resourceClass = resourceClass;
            this.factory = factory;
        }

        public boolean handles(@NonNull Class<?> modelClass, @NonNull Class<?> resourceClass) {
            // Here dataClass holds the model class given at construction. The query's second
            // argument must be a supertype of the stored resource class, so querying with Object
            // matches an entry whose resource is String.
            return dataClass.isAssignableFrom(modelClass) && resourceClass.isAssignableFrom(this.resourceClass);
        }
    }
}
