/*
 * Keeps the backup permission flag in shared preferences under one fixed key, which the setter and
 * the getter both use.
 */
package app.backup;

import android.content.SharedPreferences;

public class BackupPermissionStore implements BackupPermissionGate.BackupPermissionWriter {

    private final SharedPreferences preferences;

    public BackupPermissionStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public void setBackupPermissionGranted(boolean z) {
        // apply() updates the in-memory value at once and writes to disk in the background.
        this.preferences.edit().putBoolean("GOOGLE_DRIVE_BACKUP_PERMISSION", z).apply();
    }

    @Override
    public boolean isBackupPermissionGranted() {
        // Reads false until the flag has been written once.
        return this.preferences.getBoolean("GOOGLE_DRIVE_BACKUP_PERMISSION", false);
    }
}
