package app.bridge;

import app.sync.SyncPusher;

import dagger.Lazy;

// Injects the save interactor into the scheduler.
public final class ObserverBridge {

    public static void observe(DriveBackupScheduler scheduler, Lazy<SyncPusher> provider) {
        // Stores the provider rather than an instance, so the interactor is resolved later.
        scheduler.setBackupSaveInteractor(provider);
    }
}
