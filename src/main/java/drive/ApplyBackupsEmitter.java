/*
 * When invoked, hands the stored store and item list with the emitter to
 * BackupDatabaseStore.applyBackupList, which completes on an empty list or reports the first item.
 */
package drive;

import java.util.List;

import mr.i_2;
import mr.k_2;

public final class ApplyBackupsEmitter implements k_2 {
    public final BackupDatabaseStore api;
    public final List backups;

    public ApplyBackupsEmitter(BackupDatabaseStore api,List backups) {
        this.api =api;
        this.backups =backups;
    }

    @Override
    public final void a(i_2 emitter) {
        BackupDatabaseStore.applyBackupList(this.api,backups,emitter);
    }
}
