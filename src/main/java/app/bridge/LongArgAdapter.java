package app.bridge;

import kotlin.jvm.functions.Function1;

// Adapts DriveBackupScheduler.startBackup to a Kotlin Function1.
public final class LongArgAdapter implements Function1 {

    public final DriveBackupScheduler owner;

    public LongArgAdapter(DriveBackupScheduler owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object delayMs) {
        // The timer's tick value is not used: each tick starts the backup.
        return owner.startBackup();
    }
}
