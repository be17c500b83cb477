/*
 * Drives a searchable play-history list. fetchPage loads either the full history or a filtered
 * list, depending on the text stored by search. Both search and attach trigger a reload. A query
 * that escapes to blank is turned into a 404 error, and onLoadError turns that error into a view
 * refresh.
 */
package app.playhistory

import app.content.BaseContentListPresenter
import app.content.ExtendedListView
import app.content.SearchPresenter
import app.flags.mapping.PlayQueueInteractor
import app.track.DownloadTrackClickHandler
import app.track.PlayTrackHandler
import result.HttpException
import result.ResultWrapper
import net.solnoto.core.model.Track
import pagination.ListPage
import app.cipher.TrackDatabase.escapeLowercase

class PlayHistorySearchPresenter(
		private val playHistoryRepository: PlayHistoryRepository,
		changePlayQueueUseCase: PlayQueueInteractor,
		clickOnTrackToPlayOrPauseUseCase: PlayTrackHandler,
		clickDownloadTrackUseCase: DownloadTrackClickHandler
) : BaseContentListPresenter<ExtendedListView>(
	changePlayQueueUseCase,
	clickOnTrackToPlayOrPauseUseCase,
	clickDownloadTrackUseCase
), SearchPresenter {

	/**
	 * Starts null, so the first load after attach shows the full history; only search changes it.
	 */
	private var searchText: String? = null

	private suspend fun searchTracks(searchText: String?): ResultWrapper<ListPage<Track>> {

			val escaped = escapeLowercase(searchText)
			// Text that escapes to blank, such as spaces only, is never queried and is reported as
			// a 404 instead.
			return if (!escaped.isNullOrBlank()) {
				playHistoryRepository.loadTrackList(escaped)
		} else {
				ResultWrapper(error = HttpException(404))
		}
	}


	private fun handleNotFound(code: Int) {
		when (code) {
			404 -> view?.refresh()
			else -> return
		}
	}

	private suspend fun loadTracks(searchText: String?): ResultWrapper<ListPage<Track>> {
			// Only null or empty text loads the full history; whitespace-only text goes to
			// searchTracks and ends as a 404.
			return if (searchText.isNullOrEmpty()) {
				val tracks = loadHistory()
				tracks
		} else {
				val tracks = searchTracks(searchText)

				tracks
		}
	}

	private suspend fun loadHistory(): ResultWrapper<ListPage<Track>> {
			val  tracks = playHistoryRepository.loadTrackList()

			return tracks
	}

	override suspend fun search(searchText: String?) {
		this.searchText = searchText
		reload()
	}


	override suspend fun fetchPage(page: Int): ResultWrapper<ListPage<Track>> {
		return loadTracks(searchText)
	}


	/**
	 * Only HttpException errors are handled, and only code 404 has an effect; all other errors are
	 * ignored here.
	 */
	override fun onLoadError(error: Throwable) {
		(error as? HttpException)
			?.let { handleNotFound(it.code) }
	}

	override fun attach(view: ExtendedListView) {
		super.attach(view)
		reload()
	}
}
