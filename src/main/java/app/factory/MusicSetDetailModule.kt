package app.factory

import app.playlist.PlaylistSource
import app.playlist.data.PlaylistDao
import app.playlist.repository.PlaylistTrackRepository
import app.playlist4.PlaylistRepository
import dagger.Module
import dagger.Provides
import app.playlist.data.PlaylistRepository as MusicSetPlaylistRepository

/** The music set detail screen's bindings: the playlist made from the music set. */
@Module
class MusicSetDetailModule {

    @Provides
    fun providePlaylistFromMusicSet(
        playlistRepository: PlaylistRepository,
        playlistSource: PlaylistSource,
        playlistTrackRepository: PlaylistTrackRepository,
    ): PlaylistDao = MusicSetPlaylistRepository(playlistRepository, playlistSource, playlistTrackRepository)
}
