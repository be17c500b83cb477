/*
 * Keeps encoders per data class in registration order and returns the first one whose class
 * accepts the requested type, guarding the list with the instance lock.
 */
package app.registry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import image.load.k_2;

import java.util.ArrayList;
import java.util.List;

public class EncoderRegistry {
    private final List<Entry<?>> encoders = new ArrayList<>();

    public <Z> void add(@NonNull Class<Z> dataClass, @NonNull k_2<Z> encoder) {
        synchronized (this) {
            encoders.add(new Entry<>(dataClass, encoder));
        }
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <Z> k_2<Z> get(@NonNull Class<Z> dataClass) {
        synchronized (this) {
            for (Entry<?> entry : encoders) {
                // Matching uses isAssignableFrom, so an encoder registered for a supertype also
                // serves its subclasses. If entries for Object and then String were added, a
                // String request gets the Object encoder because it came first. When nothing
                // matches, the method returns null.
                if (entry.handles(dataClass)) {
                    return (k_2<Z>) entry.encoder;
                }
            }
        }

        return null;
    }


    private static final class Entry<T> {
        private final Class<T> dataClass;
        final k_2<T> encoder;

        Entry(@NonNull Class<T> dataClass, @NonNull k_2<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }

        boolean handles(@NonNull Class<?> dataClass) {
            return this.dataClass.isAssignableFrom(dataClass);
        }
    }



}
