/*
 * Returns the platform constant StorageManager.UUID_DEFAULT, the UUID Android uses for the default
 * internal storage volume.
 */
package app.callbacks;

import android.os.storage.StorageManager;

import java.util.UUID;

public final class DefaultUuidProvider {
    public static UUID defaultUuid() {
        return StorageManager.UUID_DEFAULT;
    }
}
