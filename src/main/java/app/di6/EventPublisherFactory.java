/*
 * Static provider that turns a Collector into a GetMusicSetsUseCase through the module and fails
 * on a null result.
 */
package app.di6;

import musicset.api.GetMusicSetsUseCase;

import musicset.collector.Collector;

import inject.Factory;
import dagger.internal.Preconditions;

public final class EventPublisherFactory implements Factory<GetMusicSetsUseCase> {
    public static GetMusicSetsUseCase create(ObreLioModule module, Collector obreLioRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideObreLioUseCase(obreLioRepository));
    }
}
