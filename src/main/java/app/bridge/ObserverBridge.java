package app.bridge;

import app.sync.SyncPusher;

import mk.a_2;

// Injects the save interactor into the scheduler.
public final class ObserverBridge {

    public static void observe(DriveBackupScheduler scheduler, a_2<SyncPusher> provider) {
        // Stores the provider rather than an instance, so the interactor is resolved later.
        scheduler.setBackupSaveInteractor(provider);
    }
}
