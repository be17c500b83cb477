/*
 * Map from Option to value that acts as a cache Key. Equality and hash come from the map, and the
 * digest is built by letting each stored Option write its own bytes. Unset options read back as
 * their defaults.
 */
package image.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class LoadOptions implements Key {

    /**
     * Glide's CachedHashCodeArrayMap keeps its hash code between changes, so repeated hashing of
     * unchanged options stays cheap.
     */
    private final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();


    private static <T> void updateHashWith(
            @NonNull
            Option<T> option,
            @NonNull Object value,
            @NonNull MessageDigest digest) {
        option.update((T) value, digest);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof LoadOptions) {
            LoadOptions other = (LoadOptions) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Options made with the empty updater, as by disk or withDefault, add nothing to the
        // digest.
        for (int i = 0; i < values.size(); i ++) {
            updateHashWith(values.keyAt(i), values.valueAt(i), messageDigest);
        }
    }

    @Nullable
    public <T> T get(@NonNull Option<T> option) {
        // containsKey decides here, not a null test. An unset option made by disk returns null,
        // and one made by withDefault returns its default.
        return values.containsKey(option) ? (T) values.get(option) : option.getDefaultValue();
    }



    @NonNull
    public <T> LoadOptions set(@NonNull Option<T> option, @NonNull T value) {
        values.put(option, value);
        return this;
    }

    public void putAll(@NonNull LoadOptions other) {
        // Entries whose Option has the same key string replace this map's value, since Option
        // equality compares keys only.
        values.putAll((SimpleArrayMap<? extends Option<?>, ?>) other.values);
    }

    public LoadOptions remove(@NonNull Option<?> option) {
        values.remove(option);
        return this;
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }
}
