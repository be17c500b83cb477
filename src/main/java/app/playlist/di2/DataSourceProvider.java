package app.playlist.di2;

import app.playlist.repository.PlaylistTrackRepository;

import app.playlist2.PlaylistRepository;

import playlist.data.PlaylistDataSource;

import provision.ProvisionChecks;
import provision.ProvisionFactory;

/**
 * Wraps the module's repository in requireProvided, so a null result fails here rather than at
 * use.
 */
public final class DataSourceProvider implements ProvisionFactory<PlaylistRepository> {
    public static PlaylistRepository providePlaylistRepository(PlaylistDiModule module,
            PlaylistDataSource cacheDataSource, PlaylistTrackRepository databaseDataSource) {
        return ProvisionChecks.requireProvided(module.providePlaylistRepository(cacheDataSource, databaseDataSource));
    }
}
