/*
 * Debounces backups: when backup permission is granted and no save is running, each user event
 * schedules a push of local data one minute later. startBackup raises saveInProgress and resolves
 * the pusher lazily at fire time, while doFinally clears the flag through onSaveFinished. If
 * setBackupSaveInteractor was never called, startBackup returns null.
 */
package app.bridge

import app.backup.BackupPermissionGate
import app.logging3.Logger2
import app.sync.SyncPusher
import dagger.Lazy as Provider
import io.reactivex.Observable as Observable2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer as ActionConsumer
import java.util.concurrent.TimeUnit

class DriveBackupScheduler(private val mSettings: BackupPermissionGate) : CacheStore {
    private val disposables = CompositeDisposable()
    private var backupSaveInteractorProvider: Provider<SyncPusher?>? = null
    private var saveInProgress = false

    fun setBackupSaveInteractor(backupSaveInteractor: Provider<SyncPusher?>) {
        this.backupSaveInteractorProvider = backupSaveInteractor
    }

    // Every user event restarts the one-minute countdown to the next backup.
    override fun onUserEvent() {
        Logger2.info("GoogleDriveApi", "count user event. Backup permission: " + mSettings.isBackupPermissionGranted + " save in progress: " + saveInProgress)
        if (mSettings.isBackupPermissionGranted && !saveInProgress) {
            // Disposing the pending timer here is what makes only the last event within a minute
            // trigger a backup.
            disposables.clear()
            Logger2.info("GoogleDriveApi", "add new timer subscription")
            disposables.add(
                Observable2.timer(1L, TimeUnit.MINUTES)
                    .flatMapCompletable { startBackup() }
                    .doFinally { onSaveFinished() }
                    .subscribe({}, ErrorLogger())
            )
        }
    }

    fun startBackup(): mr.a_2? {
        Logger2.debug("GoogleDriveApi", "createBackup")
        // The flag is set before pushing so events arriving mid-save skip the clear() that would
        // dispose the running push.
        saveInProgress = true
        return backupSaveInteractorProvider?.get()?.pushLocal()
    }

    fun onSaveFinished() {
        Logger2.info("GoogleDriveApi", "change save in progress")
        saveInProgress = false
    }

    class ErrorLogger : ActionConsumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Logger2.logException(this, Exception(throwable))
        }
    }
}
