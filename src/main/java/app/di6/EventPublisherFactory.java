package app.di6;

import usecases.GetMusicSetsUseCase;

import repository.Collector;

import inject.Factory;
import inject.Preconditions;

/**
 * Wraps the module provider, and a null provide result is rejected.
 */
public final class EventPublisherFactory implements Factory<GetMusicSetsUseCase> {
    public static GetMusicSetsUseCase create(ObreLioModule module, Collector obreLioRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideObreLioUseCase(obreLioRepository));
    }
}
