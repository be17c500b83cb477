/*
 * Static provider that builds the EventRepository from a detail repository through
 * provideMusicSetDetailUseCase and rejects a null result.
 */
package app.di6;

import obrelio.EventRepository;

import repository.MusicSetDetailRepositoryApi;

import inject.Factory;
import dagger.internal.Preconditions;

public final class EventRepositoryFactory implements Factory<EventRepository> {
    public static EventRepository create(ObreLioModule module, MusicSetDetailRepositoryApi detailTracker) {
        return Preconditions.checkNotNullFromProvides(module.provideMusicSetDetailUseCase(detailTracker));
    }
}
