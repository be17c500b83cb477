/*
 * Keeps resource encoders per resource class in registration order and returns the first one whose
 * class accepts the requested type, locking on the instance for both adding and reading.
 */
package app.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import image.load.d_2;

import java.util.ArrayList;
import java.util.List;

public class ResourceEncoderRegistry {
    private final List<Entry<?>> encoders = new ArrayList<>();

    public <T> void add(@NonNull Class<T> resourceClass, @NonNull d_2<T> encoder) {
        synchronized (this) {
            encoders.add(new Entry<>(resourceClass, encoder));
        }
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> d_2<T> get(@NonNull Class<T> resourceClass) {
        synchronized (this) {
            for (Entry<?> entry : encoders) {
                // isAssignableFrom lets an encoder for a supertype serve its subclasses, so an
                // earlier broad registration shadows a later specific one. When nothing matches,
                // the method returns null.
                if (entry.handles(resourceClass)) {
                    return (d_2<T>) entry.encoder;
                }
            }
        }

        return null;
    }

    private static final class Entry<T> {
        private final Class<T> resourceClass;
        final d_2<T> encoder;

        Entry(@NonNull Class<T> resourceClass, @NonNull d_2<T> encoder) {
            this.resourceClass = resourceClass;
            this.encoder = encoder;
        }

        boolean handles(@NonNull Class<?> resourceClass) {
            return this.resourceClass.isAssignableFrom(resourceClass);
        }
    }
}
