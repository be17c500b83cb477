package image.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class Option<T> {

    /**
     * Shared no-op updater. Options built with it add nothing to a disk cache key, not even their
     * key bytes.
     */
    private static final Updater<Object> EMPTY_UPDATER = new Updater<Object>() {
        @Override
        public void update(
                @NonNull byte keyBytes[],
                @NonNull Object t,
                @NonNull
                        MessageDigest messageDigest) {
            // Do nothing.
        }
    };

    private final String        key;
    private final T             defaultValue;
    private final Updater<T>    updater;
    /**
     * Filled lazily. Two threads may both compute it, but they store equal arrays, and volatile
     * makes the stored array visible to other threads.
     */
    private volatile byte[]     keyBytes;


    @NonNull
    public static <T> Option<T> ofKey(
            @NonNull String key, @Nullable T defaultValue, @NonNull Updater<T> updater) {
        return new Option<>(key, defaultValue, updater);
    }

    /**
     * Creates an option with the given key, no default value and an
     * {@link Updater} via {@link #emptyUpdater()} that does nothing.
     *
     * @see #ofKey(String, Object, Updater)
     */
    @NonNull
    public static <T> Option<T> disk(@NonNull String key) {
        // With no default, LoadOptions.get returns null for this option until a value is set.
        return new Option<>(key, null, Option.<T>emptyUpdater());
    }

    /**
     * Creates an option with the given key and default value and an
     * {@link Updater} that does nothing.
     *
     * @param defaultValue A default value to pass to {@link #getDefaultValue()}.
     */
    @NonNull
    public static <T> Option<T> withDefault(@NonNull String key, @NonNull T defaultValue) {
        return new Option<>(key, defaultValue, Option.<T>emptyUpdater());
    }

    private Option(@NonNull String key, @Nullable T defaultValue, @NonNull Updater<T> updater) {
        this.key = Preconditions.checkNotEmpty(key);
        this.defaultValue = defaultValue;
        this.updater = Preconditions.checkNotNull(updater);
    }

    @NonNull
    private static <T> Updater<T> emptyUpdater() {
        // This unchecked cast is harmless because the shared updater never touches its value.
        return (Updater<T>) EMPTY_UPDATER;
    }

    /**
     * Update the {@link MessageDigest} cache key with the given value.
     *
     * @see MessageDigest
     */
    public void update(@NonNull T value, @NonNull MessageDigest messageDigest) {
        updater.update(getKeyBytes(), value, messageDigest);
    }

    /**
     * A default value that is used if no other value is specified.
     */
    @Nullable
    public T getDefaultValue() {
        return defaultValue;
    }

    @NonNull
    private byte[] getKeyBytes() {
        if (keyBytes == null) {
            // The bytes are built into a local before the field is assigned, so a reader of the
            // field never sees a half-set value.
            byte[] localKeyBytes = key.getBytes(Key.CHARSET);
            keyBytes = localKeyBytes;
        }
        return keyBytes;
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hashing use the key only. Two options with the same key but different
        // defaults or updaters are equal, so they replace each other in LoadOptions.
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" + "key='" + key + '\'' + '}';
    }

    public interface Updater<T> {

        /**
         * Updates the digest with the option's key bytes and the given value.
         *
         * @see Option#update(Object, MessageDigest)
         */
        void update(
                @NonNull byte[]     keyBytes,
                @NonNull T          t,
                @NonNull MessageDigest messageDigest);
    }
}
