/*
 * Maps service ids to their ServiceType in a HashMap and refuses to register the same id twice.
 */
package app.playback.services;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public class ServiceRegistry {

    private Map<String, ServiceType> services = new HashMap<>();

    public void register(@NonNull String str, @NonNull ServiceType type) {
        if (!this.services.containsKey(str)) {
            this.services.put(str, type);
            return;
        }
        // A duplicate id throws instead of overwriting, so the first registration for an id stays
        // in place.
        throw new RuntimeException("svcid: " + str + " is already registered");
    }

    // Returns null when no service has been registered yet.
    @Nullable
    public String getFirstServiceId() {
        try {
            // HashMap keeps no order, so the first id is whichever one the iterator yields, not
            // necessarily the earliest registered.
            return this.services.keySet().iterator().next();
        } catch (NoSuchElementException unused) {
            return null;
        }
    }

    @Nullable
    public Set<String> getServiceIds() {
        // Returns the live key set, not a copy: later registrations show through it, and removing
        // a key from it removes that registration.
        return this.services.keySet();
    }

    @Nullable
    public ServiceType getServiceType(@NonNull String str) {
        // Returns null for an id that was never registered.
        return this.services.get(str);
    }
}
