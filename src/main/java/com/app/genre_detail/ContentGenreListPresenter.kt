/*
 * Presenter that supplies one genre's tracks to the shared content-list presenter. Its fetchPage
 * override passes the fixed genre and the requested page number to GenreDetailUseCase and wraps
 * the outcome with toResultWrapper. The queue, play/pause and download handlers go straight to
 * BaseContentListPresenter, and Factory lets the injector build an instance for a genre known only
 * at runtime.
 */
package com.app.genre_detail

import app.content.BaseContentListPresenter
import app.content.ListView
import genres.GenreDetailUseCase
import net.solnoto.core.model.Track
import pagination.ListPage
import app.flags.mapping.PlayQueueInteractor
import result.toResultWrapper
import result.ResultWrapper
import app.track.DownloadTrackClickHandler
import app.track.PlayTrackHandler

class ContentGenreListPresenter(
    private val genre: String,
    private val getTracksForGenreUseCase: GenreDetailUseCase,
    changePlayQueueUseCase: PlayQueueInteractor,
    clickOnTrackToPlayOrPauseUseCase: PlayTrackHandler,
    clickDownloadTrackUseCase: DownloadTrackClickHandler
) :
        BaseContentListPresenter<ListView>(changePlayQueueUseCase, clickOnTrackToPlayOrPauseUseCase, clickDownloadTrackUseCase) {

    override suspend fun fetchPage(page: Int): ResultWrapper<ListPage<Track>> {
        return getTracksForGenreUseCase(genre, page).toResultWrapper()
    }

    /**
     * GenreDetailFragment gets this factory injected and passes the genre's url as the genre
     * string.
     */
    interface Factory {
        fun create(genre: String): ContentGenreListPresenter
    }
}
