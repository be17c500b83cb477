/*
 * Holds only a static helper that builds an app.playlist.data.PlaylistRepository through
 * PlaylistModule.providePlaylistEditor and rejects a null result with a NullPointerException.
 */
package app.playlist.di;

import app.playlist.PlaylistSource;
import app.playlist.data.PlaylistRepository;
import app.playlist.repository.PlaylistTrackRepository;
import inject.Factory;
import dagger.internal.Preconditions;

public final class PlaybackFactory implements Factory<PlaylistRepository> {

    /**
     * Two different types named PlaylistRepository meet here, so the app.playlist4 one is written
     * out in full. That one is the input, and the imported app.playlist.data one is the result.
     */
    public static PlaylistRepository provideInstance(PlaylistModule playlistModule,
                                                             app.playlist4.PlaylistRepository playlistDatabase,
                                                             PlaylistSource playlistRepository,
                                                             PlaylistTrackRepository playlistContent) {
        return Preconditions.checkNotNullFromProvides(playlistModule.providePlaylistEditor(playlistDatabase,
                playlistRepository, playlistContent));
    }
}
