package app.keys;

import androidx.annotation.Nullable;

/**
 * Equality helpers for values that may be null.
 */
public final class ObjectUtil {
    private ObjectUtil() {
    }

    /**
     * True when both are null, or when both are set and equal.
     */
    public static boolean nullSafeEquals(@Nullable Object a, @Nullable Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
