package app.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.data.track.TrackRepository;
import app.service.MusicLibrarySync;

import com.app.data.work.MusicScanWorker;

import app.logging3.AppLogger;

import ok.i_2;

/**
 * Holds providers rather than instances, so every get pulls fresh dependencies from them and
 * builds a new worker.
 */
public final class MusicScanWorkerFactory {
    private final i_2<MusicLibrarySync> libraryProvider;
    private final i_2<AppLogger> dispatcherProvider;
    private final i_2<TrackRepository> settingsProvider;

    /**
     * Argument order is library, settings, dispatcher; create and newInstance use the same order,
     * so swapped providers would not compile.
     */
    public MusicScanWorkerFactory(i_2<MusicLibrarySync> libraryProvider, i_2<TrackRepository> settingsProvider, i_2<AppLogger> dispatcherProvider) {
        this.libraryProvider = libraryProvider;
        this.settingsProvider = settingsProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public MusicScanWorker get(Context context, WorkerParameters workerParameters) {
        return newInstance(this.libraryProvider.get(), this.settingsProvider.get(), this.dispatcherProvider.get(), context, workerParameters);
    }

    public static MusicScanWorkerFactory create(i_2<MusicLibrarySync> provider, i_2<TrackRepository> provider2, i_2<AppLogger> provider3) {
        return new MusicScanWorkerFactory(provider, provider2, provider3);
    }

    /**
     * Builds the worker directly without providers; handy when dependencies are already resolved.
     */
    public static MusicScanWorker newInstance(MusicLibrarySync musicLibrarySync, TrackRepository trackRepository, AppLogger appLogger, Context context, WorkerParameters workerParameters) {
        return new MusicScanWorker(musicLibrarySync, trackRepository, appLogger, context, workerParameters);
    }
}
