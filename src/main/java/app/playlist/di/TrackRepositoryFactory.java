/*
 * Dagger-style factory for PlaylistTrackRepository, the type that StoreFactory and ApiCacheFactory
 * consume. get resolves six dependencies from its providers: a TrackStorage (the type
 * ContentCacheFactory builds), a BillingStatusChecker, a DriveBackupScheduler, TrackConstraints,
 * an EventLogger and a Context. It passes them with the module to provideInstance, which calls
 * PlaylistModule.providePlaylistContentInteractor and throws a NullPointerException if that
 * returns null.
 */
package app.playlist.di;

import analytics2.EventLogger;
import android.content.Context;
import app.bridge.DriveBackupScheduler;
import app.cache.tracks.TrackStorage;
import app.interactors.BillingStatusChecker;
import app.playlist.repository.PlaylistTrackRepository;
import app.track.constraint.TrackConstraints;
import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TrackRepositoryFactory implements Factory<PlaylistTrackRepository> {
    private final PlaylistModule module;
    private final Provider<TrackStorage> storage;
    private final Provider<BillingStatusChecker> billingChecker;
    private final Provider<DriveBackupScheduler> driveBackupScheduler;
    private final Provider<TrackConstraints> trackConstraints;
    private final Provider<EventLogger> eventLogger;
    private final Provider<Context> context;

    /**
     * Each provider is stored as given with no null check, so a null provider fails only later,
     * when get dereferences it.
     */
    public TrackRepositoryFactory(PlaylistModule module, Provider<TrackStorage> storage, Provider<BillingStatusChecker> billingChecker, Provider<DriveBackupScheduler> driveBackupScheduler, Provider<TrackConstraints> trackConstraints, Provider<EventLogger> eventLogger, Provider<Context> context) {
        this.module = module;
        this.storage = storage;
        this.billingChecker = billingChecker;
        this.driveBackupScheduler = driveBackupScheduler;
        this.trackConstraints = trackConstraints;
        this.eventLogger = eventLogger;
        this.context = context;
    }

    public static TrackRepositoryFactory create(PlaylistModule module, Provider<TrackStorage> storage, Provider<BillingStatusChecker> billingChecker, Provider<DriveBackupScheduler> driveBackupScheduler, Provider<TrackConstraints> trackConstraints, Provider<EventLogger> eventLogger, Provider<Context> context) {
        return new TrackRepositoryFactory(module, storage, billingChecker, driveBackupScheduler, trackConstraints, eventLogger, context);
    }

    public static PlaylistTrackRepository provideInstance(PlaylistModule module, TrackStorage storage, BillingStatusChecker billingChecker, DriveBackupScheduler driveBackupScheduler, TrackConstraints trackConstraints, EventLogger eventLogger, Context context) {
        // Argument order matches the constructor: storage, billing checker, backup scheduler,
        // constraints, logger, context.
        return Preconditions.checkNotNullFromProvides(module.providePlaylistContentInteractor(
                storage, billingChecker, driveBackupScheduler,
                trackConstraints, eventLogger, context
        ));
    }

    @Override
    public PlaylistTrackRepository get() {
        // Every call resolves all six providers, left to right, before the module method runs. If
        // any provider throws, the module is never called, and nothing is cached between calls.
        return TrackRepositoryFactory.provideInstance(
                this.module,
                this.storage.get(),
                this.billingChecker.get(),
                this.driveBackupScheduler.get(),
                this.trackConstraints.get(),
                this.eventLogger.get(),
                this.context.get()
        );
    }
}
