/*
 * Builds the playlist repository from a data source and a track repository, and a create-playlist
 * presenter from that repository and an event logger. Each call constructs a new instance; nothing
 * is cached here.
 */
package app.playlist.di2

import playlist.data.PlaylistDataSource
import analytics2.EventLogger
import app.playlist.repository.PlaylistTrackRepository
import app.playlist2.PlaylistRepository
import app.playlist2.PlaylistRepositoryImpl
import createplaylist.CreatePlaylistPresenter
import createplaylist.CreatePlaylistPresenterContract

class PlaylistDiModule {
    fun providePlaylistInteractor(
        playlistRepository: PlaylistRepository,
        eventLogger: EventLogger
    ): CreatePlaylistPresenterContract {
        return CreatePlaylistPresenter(
            repository = playlistRepository,
            eventLogger = eventLogger
        )
    }

    fun providePlaylistRepository(
        playlistDataSource: PlaylistDataSource,
        playlistContentInteractor: PlaylistTrackRepository
    ): PlaylistRepository {
        return PlaylistRepositoryImpl(
            dataSource = playlistDataSource,
            contentInteractor = playlistContentInteractor
        )
    }
}
