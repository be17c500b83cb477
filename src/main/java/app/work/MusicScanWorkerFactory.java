/*
 * Builds MusicScanWorker instances: the three providers fixed at construction are queried on every
 * get, and their values, together with the Context and WorkerParameters supplied per call, go to
 * newInstance, which calls the worker constructor. create is a static way to build the factory
 * with the same arguments as the constructor.
 */
package app.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.data.track.TrackRepository;
import app.service.MusicLibrarySync;

import com.app.data.work.MusicScanWorker;

import app.logging3.AppLogger;

import dagger.internal.Provider;

public final class MusicScanWorkerFactory {
    private final Provider<MusicLibrarySync> libraryProvider;
    private final Provider<AppLogger> loggerProvider;
    private final Provider<TrackRepository> trackRepositoryProvider;

    /**
     * Argument order is library, track repository, logger; create and newInstance use the same order,
     * so swapped providers would not compile.
     */
    public MusicScanWorkerFactory(Provider<MusicLibrarySync> libraryProvider, Provider<TrackRepository> trackRepositoryProvider, Provider<AppLogger> loggerProvider) {
        this.libraryProvider = libraryProvider;
        this.trackRepositoryProvider = trackRepositoryProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Each call asks every provider again and builds a new worker, so any sharing of dependencies
     * between workers is up to the providers.
     */
    public MusicScanWorker get(Context context, WorkerParameters workerParameters) {
        return newInstance(this.libraryProvider.get(), this.trackRepositoryProvider.get(), this.loggerProvider.get(), context, workerParameters);
    }

    public static MusicScanWorkerFactory create(Provider<MusicLibrarySync> libraryProvider, Provider<TrackRepository> trackRepositoryProvider, Provider<AppLogger> loggerProvider) {
        return new MusicScanWorkerFactory(libraryProvider, trackRepositoryProvider, loggerProvider);
    }

    /**
     * Arguments go to the MusicScanWorker constructor in the order received: library, track
     * repository, logger, then Context and WorkerParameters.
     */
    public static MusicScanWorker newInstance(MusicLibrarySync musicLibrarySync, TrackRepository trackRepository, AppLogger appLogger, Context context, WorkerParameters workerParameters) {
        return new MusicScanWorker(musicLibrarySync, trackRepository, appLogger, context, workerParameters);
    }
}
