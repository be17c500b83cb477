package filters;

import java.util.List;

/**
 * Matches a value against the values saved in a preference list.
 */
public final class PreferencesProvider {

    private PreferencesProvider() {
    }

    /** Whether one of the saved values is the value, letter case aside. */
    public static boolean matches(List<String> values, String value) {
        for (String saved : values) {
            if (saved.equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }
}
