/*
 * Casts an Object to StorageStatsManager. A null input returns null, and any other type throws
 * ClassCastException.
 */
package app.callbacks;

import android.app.usage.StorageStatsManager;

public final class StorageStatsCaster {
    public static StorageStatsManager asStorageStatsManager(Object service) {
        return (StorageStatsManager) service;
    }
}
