/*
 * Supplies a TrackDataSource built from a Context and a TokenDataSource through the module's
 * provideDownloadDataSource. get() resolves both providers on each call and passes the values to
 * the static provide method in the order that method declares them.
 */
package app.download.di;

import android.content.Context;

import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.download.TrackDataSource;
import app.token.TokenDataSource;

public final class ContextServiceFactory implements Factory<TrackDataSource> {

    private final AppProvidersModule module;
    private final Provider<Context> contextProvider;
    private final Provider<TokenDataSource> configProvider;

    public ContextServiceFactory(
            AppProvidersModule module,
            Provider<Context> contextProvider,
            Provider<TokenDataSource> configProvider
    ) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    public static ContextServiceFactory create(
            AppProvidersModule module,
            Provider<Context> contextProvider,
            Provider<TokenDataSource> configProvider
    ) {
        return new ContextServiceFactory(module, contextProvider, configProvider);
    }

    public static TrackDataSource provide(
            AppProvidersModule module,
            Context context,
            TokenDataSource tokenDataSource
    ) {
        // A null from the module becomes a NullPointerException here rather than a null handed on
        // to consumers of TrackDataSource.
        return Preconditions.checkNotNullFromProvides(module.provideDownloadDataSource(context, tokenDataSource));
    }

    @Override
    public TrackDataSource get() {
        return provide(module, contextProvider.get(), configProvider.get());
    }

}
