package settings;

import java.util.HashMap;
import java.util.Map;

/**
 * The live set's settings that are switched on, by name.
 */
public class LiveSetSettings {
    private final Map<String, Boolean> enabled = new HashMap<>();

    public void set(String name, boolean value) {
        enabled.put(name, value);
    }

    public boolean isEnabled(String name) {
        return Boolean.TRUE.equals(enabled.get(name));
    }
}
