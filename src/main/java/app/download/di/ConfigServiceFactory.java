/*
 * Builds a DownloadJobRunner on demand for the dependency graph. get() pulls a logger, a Context
 * and a TrackDataSource from their providers and hands them, with the module, to the static
 * provide method. That method delegates to the module's provideDownloadRepository and rejects a
 * null result. Nothing is cached here, so each get() call asks the providers and the module again.
 */
package app.download.di;

import android.content.Context;

import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.download.DownloadJobRunner;
import app.download.TrackDataSource;
import app.logging3.AppLogger;

public final class ConfigServiceFactory implements Factory<DownloadJobRunner> {

    private final AppProvidersModule module;
    private final Provider<AppLogger> clientProvider;
    private final Provider<Context> contextProvider;
    private final Provider<TrackDataSource> settingsProvider;

    public ConfigServiceFactory(
            AppProvidersModule module,
            Provider<AppLogger> clientProvider,
            Provider<Context> contextProvider,
            Provider<TrackDataSource> settingsProvider
    ) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ConfigServiceFactory create(
            AppProvidersModule module,
            Provider<AppLogger> clientProvider,
            Provider<Context> contextProvider,
            Provider<TrackDataSource> settingsProvider
    ) {
        return new ConfigServiceFactory(module, clientProvider, contextProvider, settingsProvider);
    }

    /**
     * Usable without a factory instance when the caller already holds the three dependencies;
     * checkNotNullFromProvides throws NullPointerException if the module returns null.
     */
    public static DownloadJobRunner provide(
            AppProvidersModule module,
            AppLogger appLogger,
            Context context,
            TrackDataSource trackDataSource
    ) {
        return Preconditions.checkNotNullFromProvides(module.provideDownloadRepository(appLogger, context, trackDataSource));
    }

    @Override
    public DownloadJobRunner get() {
        return provide(module, clientProvider.get(), contextProvider.get(), settingsProvider.get());
    }

}
