package com.app.genre_detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import app.content.ListView
import app.flags.mapping.PlayQueueInteractor
import app.model.TrackMapper
import app.playback.TrackPlace
import app.retrofit.gson.GsonConverterFactory
import app.track.DownloadTrackClickHandler
import app.track.PlayTrackHandler
import com.app.idleUntil
import genres.di.ComponentFactory
import genres.di.GenresDependencies
import net.solnoto.core.model.Track
import net.solnoto.core.model.dto.track.TrackDto
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pagination.ListPage
import retrofit2.Retrofit
import server.ApiServerRule
import zenvoria.GenreDetailComponentFactory

@RunWith(RobolectricTestRunner::class)
class ContentGenreListPresenterTest {

    @get:Rule
    val api = ApiServerRule()
    private val server get() = api.server

    /** The genre screen's view: a resumed owner that records what it is told to show. */
    private class GenreView : ListView {
        override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        val shown = mutableListOf<Track>()
        var hasMore: Boolean? = null
        override fun showTracks(tracks: List<Track>) { shown += tracks }
        override fun showPage(page: Int) {}
        override fun setHasMoreItems(hasMoreItems: Boolean) { hasMore = hasMoreItems }
    }

    @Test
    fun genreDetailShowsTheServersTracksOfTheGenre() {
        // As the app's GenresFeatureModule does: the genres feature on the app's Retrofit.
        val retrofit = Retrofit.Builder()
            .baseUrl(server.baseUrl())
            .addConverterFactory(GsonConverterFactory.createDefault())
            .build()
        val genres = ComponentFactory.builder().setDependencies(object : GenresDependencies {
            override val retrofit: Retrofit = retrofit
            override val trackMapper: TrackMapper = object : TrackMapper {
                override fun mapTracks(tracksDto: List<TrackDto>): List<Track> = tracksDto.map { Track(1, it.id) }
            }
        }).build()
        val presenter = GenreDetailComponentFactory.newGenreDetail(
            "rock", genres.genreDetailUseCase, NoQueue, NoPlay, NoDownload
        )
        val view = GenreView()

        presenter.attach(view)
        presenter.reload()
        idleUntil { view.hasMore != null }

        assertEquals(listOf(101L, 102L, 103L), view.shown.map { it.version })
        assertEquals(false, view.hasMore)
    }

    private object NoQueue : PlayQueueInteractor {
        override suspend fun clearPlayQueue(processResult: (isCleared: Boolean) -> Unit) {}
        override suspend fun changeCurrentQueueList(paginationList: ListPage<Track>, processResult: (isUpdated: Boolean) -> Unit) {}
        override suspend fun setNewQueueList(paginationList: ListPage<Track>, processResult: (isUpdated: Boolean) -> Unit) {}
    }

    private object NoPlay : PlayTrackHandler {
        override fun playTrack(track: Track, position: Int) {}
    }

    private object NoDownload : DownloadTrackClickHandler {
        override fun clickedOnDownloadTrack(track: Track, isTop: Boolean, trackPlace: TrackPlace) {}
    }
}
