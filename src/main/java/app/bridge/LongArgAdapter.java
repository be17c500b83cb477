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
        // The cast throws ClassCastException if the argument is not a Long; a null argument passes
        // through.
        return DriveBackupScheduler.startBackup(owner, (Long) delayMs);
    }
}
