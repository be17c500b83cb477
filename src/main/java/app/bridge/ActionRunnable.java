/*
 * Each run call goes straight to the held scheduler's onSaveFinished; the scheduler is fixed at
 * construction and never replaced.
 */
package app.bridge;

import sr.a_2;

// Adapts DriveBackupScheduler.onSaveFinished to an Action.
public final class ActionRunnable implements a_2 {

    public final DriveBackupScheduler owner;

    public ActionRunnable(DriveBackupScheduler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.onSaveFinished();
    }
}
