package h2;

/**
 * Small helpers for the receivers: whether a string carries any text.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
