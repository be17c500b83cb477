/*
 * Supplies an AppConfig by passing four stored dependencies to a ProviderBuilder's provide method.
 * The constructor keeps all five arguments as given. get delegates to the static createProvider,
 * so callers that already hold the arguments can build the value without an instance.
 */
package app.di.providers4;

import inject.Factory;
import dagger.internal.Preconditions;

import app.track.DownloadTrackClickHandler;
import app.track.PlayTrackHandler;

import app.flags.mapping.PlayQueueInteractor;

import dependencies.ExtraDependencies;

import app.config.AppConfig;

public final class ProviderFactory implements Factory<AppConfig> {

    private final ProviderBuilder providerBuilder;
    private final ExtraDependencies extraDependencies;
    private final PlayQueueInteractor playQueueInteractor;
    private final PlayTrackHandler playTrackHandler;
    private final DownloadTrackClickHandler downloadTrackClickHandler;

    public ProviderFactory(ProviderBuilder providerBuilder, ExtraDependencies extraDependencies, PlayQueueInteractor playQueueInteractor, PlayTrackHandler playTrackHandler, DownloadTrackClickHandler downloadTrackClickHandler) {
        this.providerBuilder = providerBuilder;
        this.extraDependencies = extraDependencies;
        this.playQueueInteractor = playQueueInteractor;
        this.playTrackHandler = playTrackHandler;
        this.downloadTrackClickHandler = downloadTrackClickHandler;
    }

    @Override
    public AppConfig get() {
        return createProvider(providerBuilder, extraDependencies, playQueueInteractor, playTrackHandler, downloadTrackClickHandler);
    }

    public static AppConfig createProvider(ProviderBuilder providerBuilder, ExtraDependencies extraDependencies, PlayQueueInteractor playQueueInteractor, PlayTrackHandler playTrackHandler, DownloadTrackClickHandler downloadTrackClickHandler) {
        // Preconditions.checkNotNull throws NullPointerException if provide returns null, so
        // neither get nor createProvider hands out null. The arguments themselves are not checked
        // here, and a null providerBuilder fails on the provide call.
        return Preconditions.checkNotNull(providerBuilder.provide(extraDependencies, playQueueInteractor, playTrackHandler, downloadTrackClickHandler));
    }
}
