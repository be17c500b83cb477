/*
 * Static provider that wraps a MusicSetDetailSource into a MusicSetDetailRepositoryApi using the
 * module, and throws when the module returns null.
 */
package app.di6;

import musicset.data.MusicSetDetailSource;

import repository.MusicSetDetailRepositoryApi;

import inject.Factory;
import dagger.internal.Preconditions;

public final class TrackerFactory implements Factory<MusicSetDetailRepositoryApi> {
    public static MusicSetDetailRepositoryApi create(ObreLioModule module, MusicSetDetailSource dataSource) {
        return Preconditions.checkNotNullFromProvides(module.provideMusicSetDetailRepository(dataSource));
    }
}
