package app.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.data.track.TrackRepository;
import app.service.MusicLibrarySync;

import com.app.data.work.MusicScanWorker;

import app.logging3.AppLogger;

import dagger.internal.Provider;

/**
 * Holds providers rather than instances, so every get pulls fresh dependencies from them and
 * builds a new worker.
 */
public final class MusicScanWorkerFactory {
    private final Provider<MusicLibrarySync> libraryProvider;
    private final Provider<AppLogger> dispatcherProvider;
    private final Provider<TrackRepository> settingsProvider;

    /**
     * Argument order is library, settings, dispatcher; create and newInstance use the same order,
     * so swapped providers would not compile.
     */
    public MusicScanWorkerFactory(Provider<MusicLibrarySync> libraryProvider, Provider<TrackRepository> settingsProvider, Provider<AppLogger> dispatcherProvider) {
        this.libraryProvider = libraryProvider;
        this.settingsProvider = settingsProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public MusicScanWorker get(Context context, WorkerParameters workerParameters) {
        return newInstance(this.libraryProvider.get(), this.settingsProvider.get(), this.dispatcherProvider.get(), context, workerParameters);
    }

    public static MusicScanWorkerFactory create(Provider<MusicLibrarySync> provider, Provider<TrackRepository> provider2, Provider<AppLogger> provider3) {
        return new MusicScanWorkerFactory(provider, provider2, provider3);
    }

    /**
     * Builds the worker directly without providers; handy when dependencies are already resolved.
     */
    public static MusicScanWorker newInstance(MusicLibrarySync musicLibrarySync, TrackRepository trackRepository, AppLogger appLogger, Context context, WorkerParameters workerParameters) {
        return new MusicScanWorker(musicLibrarySync, trackRepository, appLogger, context, workerParameters);
    }
}
