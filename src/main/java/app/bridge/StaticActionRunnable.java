package app.bridge;

import sr.a_2;

// The empty completion action of DriveBackupScheduler's backup.
public final class StaticActionRunnable implements a_2 {

    @Override
    public final void run() {
        // The backup's completion needs no action: this adapter captures nothing and can be shared.
    }
}
