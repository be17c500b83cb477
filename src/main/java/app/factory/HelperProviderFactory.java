/*
 * Produces a PlaylistDao by passing a playlist repository, playlist source and track repository to
 * the module's providePlaylistFromMusicSet. The result goes through
 * Preconditions.checkNotNullFromProvides, so a null from the module fails at creation rather than
 * later.
 */
package app.factory;

import app.playlist.PlaylistSource;
import app.playlist.data.PlaylistDao;
import app.playlist.repository.PlaylistTrackRepository;
import app.playlist4.PlaylistRepository;
import inject.Factory;
import dagger.internal.Preconditions;

public final class HelperProviderFactory implements Factory<PlaylistDao> {
    public static PlaylistDao create(
            MusicSetDetailModule musicSetDetailModule,
            PlaylistRepository playlistRepository,
            PlaylistSource playlistSource,
            PlaylistTrackRepository playlistTrackRepository) {
        return Preconditions.checkNotNullFromProvides(musicSetDetailModule.providePlaylistFromMusicSet(
                playlistRepository, playlistSource, playlistTrackRepository));
    }
}
