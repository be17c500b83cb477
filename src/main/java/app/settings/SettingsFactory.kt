/*
 * Builds the backup settings chain: createSettingsBuilder wraps SharedPreferences in a writer,
 * provideSettings exposes that writer as the gate, and createSettingsManager feeds the gate to a
 * DriveBackupScheduler.
 */
package app.settings

import android.content.SharedPreferences
import app.backup.BackupPermissionGate
import app.backup.BackupPermissionStore
import app.bridge.DriveBackupScheduler

public class SettingsFactory {

    public fun createSettingsManager(
        settings: BackupPermissionGate
    ): DriveBackupScheduler {
        return DriveBackupScheduler(settings)
    }

    public fun provideSettings(
        settings: BackupPermissionGate.BackupPermissionWriter,
    ): BackupPermissionGate {
        // Returns the same writer object, typed as its gate supertype.
        return settings
    }

    public fun createSettingsBuilder(
        preferences: SharedPreferences,
    ): BackupPermissionGate.BackupPermissionWriter {
        return BackupPermissionStore(preferences)
    }
}
