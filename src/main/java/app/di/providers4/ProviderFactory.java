package app.di.providers4;

import inject.Factory;
import inject.Preconditions;

import app.track.DownloadTrackClickHandler;
import app.track.PlayTrackHandler;

import app.flags.mapping.PlayQueueInteractor;

import dependencies.ExtraDependencies;

import app.config.AppConfig;

/**
 * Builds AppConfig through the builder from the four given dependencies.
 */
public final class ProviderFactory implements Factory<AppConfig> {

    public static AppConfig createProvider(ProviderBuilder providerBuilder, ExtraDependencies extraDependencies, PlayQueueInteractor playQueueInteractor, PlayTrackHandler playTrackHandler, DownloadTrackClickHandler downloadTrackClickHandler) {
        // A null result from the builder fails here instead of being handed back to the caller.
        return Preconditions.checkNotNull(providerBuilder.provide(extraDependencies, playQueueInteractor, playTrackHandler, downloadTrackClickHandler));
    }
}
