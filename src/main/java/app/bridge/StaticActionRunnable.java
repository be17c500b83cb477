package app.bridge;

import sr.a_2;

// Adapts DriveBackupScheduler.placeholder to an Action.
public final class StaticActionRunnable implements a_2 {

    @Override
    public final void run() {
        // Static target, so this adapter captures nothing and can be shared.
        DriveBackupScheduler.placeholder();
    }
}
