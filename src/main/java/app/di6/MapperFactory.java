/*
 * Static provider that combines the detail API, logger and track mapper into a
 * MusicSetDetailSource through the module, with a null check on the module's result.
 */
package app.di6;

import musicset.data.MusicSetDetailApi;
import musicset.data.MusicSetDetailSource;

import app.logging3.AppLogger;

import app.model.TrackMapper;

import inject.Factory;
import dagger.internal.Preconditions;

public final class MapperFactory implements Factory<MusicSetDetailSource> {
    public static MusicSetDetailSource create(ObreLioModule module, MusicSetDetailApi detailApi, AppLogger logger, TrackMapper trackMapper) {
        return Preconditions.checkNotNullFromProvides(module.provideMusicSetDetailDataSource(detailApi, logger, trackMapper));
    }
}
