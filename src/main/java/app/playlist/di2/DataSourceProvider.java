/*
 * Provision helper that asks PlaylistDiModule for a PlaylistRepository built from a playlist data
 * source and a track repository. If the module returns null, checkNotNullFromProvides throws
 * NullPointerException instead of handing null to the graph.
 */
package app.playlist.di2;

import app.playlist.repository.PlaylistTrackRepository;

import app.playlist2.PlaylistRepository;

import playlist.data.PlaylistDataSource;

import dagger.internal.Preconditions;
import provision.ProvisionFactory;

public final class DataSourceProvider implements ProvisionFactory<PlaylistRepository> {
    public static PlaylistRepository providePlaylistRepository(PlaylistDiModule module,
            PlaylistDataSource cacheDataSource, PlaylistTrackRepository databaseDataSource) {
        return Preconditions.checkNotNullFromProvides(module.providePlaylistRepository(cacheDataSource, databaseDataSource));
    }
}
