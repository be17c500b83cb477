/*
 * Reads a stored backup permission flag; the nested writer interface can also set it.
 */
package app.backup;

public interface BackupPermissionGate {

    interface BackupPermissionWriter extends BackupPermissionGate {
        void setBackupPermissionGranted(boolean z);
    }

    boolean isBackupPermissionGranted();
}
