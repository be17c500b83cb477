/*
 * Holds a store; when a is invoked, it passes that store and the emitter to
 * BackupDatabaseStore.emitBackupData.
 */
package drive;

import mr.n_2;
import mr.o_2;

public final class ReadBackupDataEmitter implements o_2 {
    public final BackupDatabaseStore api;
    public ReadBackupDataEmitter(BackupDatabaseStore api) {
        this.api =api;
    }
    @Override
    public final void a(n_2 emitter) {
        BackupDatabaseStore.emitBackupData(api,emitter);
    }
}
