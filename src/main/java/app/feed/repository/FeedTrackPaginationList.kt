/*
 * Presents a pagination list of feed elements as a pagination list of tracks by forwarding each
 * overridden call to the wrapped FeedElementPaginationList and converting what comes back. Paging
 * state, next-page keys and loading all stay in the wrapped list. This class only turns each
 * returned or emitted List<FeedElement> into the tracks of elements whose presentation is a
 * TrackProvider. The StubPageSource handed to the base class throws if fetched, so paging has to
 * go through these overrides.
 */
package app.feed.repository

import app.feed.model.FeedElement
import app.feed.model.FeedElementPaginationList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import result.ResultWrapper
import app.model.TrackProvider as TracksPresentation
import net.solnoto.core.model.Track
import pagination.ContentId
import pagination.MusicSetPageExtra
import pagination.PageKey

class FeedTrackPaginationList(private val feedPaginationList: FeedElementPaginationList)
    : ContentId<Track, MusicSetPageExtra>(StubPageSource(), MusicSetPageExtra(), emptyList()) {

    // Taken once from the wrapped feed list when this list is created
    override val chunkSize: Int = feedPaginationList.chunkSize

    // The page key comes from the wrapped feed list; the chunk size is not used
    override fun getNextPage(chunkSize: Int): PageKey =
        feedPaginationList.getNextPage()

    /**
     * The chunk size is passed on, the message and error are kept as they are, and null data
     * becomes an empty track list.
     */
    override suspend fun loadMore(chunkSize: Int): ResultWrapper<List<Track>> =
        feedPaginationList
            .loadMore(chunkSize)
            .run { ResultWrapper(this.data?.mapToTracks() ?: emptyList(), this.message, this.error) }

    override fun hasNextPage(): Boolean =
        feedPaginationList.hasNextPage()

    override fun getLoadedItems(): List<Track> =
        feedPaginationList
            .getLoadedItems()
            .mapToTracks()


    override fun loadedItemsFlow(): Flow<List<Track>> =
        TracksFlow(feedPaginationList.loadedItemsFlow())

    override fun observeLoadedItems(): Flow<List<Track>> =
        LoadedTracksFlow(feedPaginationList.observeLoadedItems())

    /**
     * Elements without a TrackProvider presentation add nothing; for example, track elements with
     * 3 and 2 tracks plus one other element give 5 tracks, in feed order.
     */
    private fun List<FeedElement>.mapToTracks(): List<Track> =
        flatMap { element ->
            (element.elementPresentation as? TracksPresentation)?.tracks ?: emptyList()
        }

    /**
     * Each element list emitted upstream reaches the collector already mapped to tracks.
     */
    private inner class TracksFlow(private val flow: Flow<List<FeedElement>>) : Flow<List<Track>> {
        override suspend fun collect(collector: FlowCollector<List<Track>>) =
            flow.collect(TracksFlowCollector(collector))

        private inner class TracksFlowCollector(private val collector: FlowCollector<List<Track>>)
            : FlowCollector<List<FeedElement>> {
            override suspend fun emit(value: List<FeedElement>) =
                collector.emit(value.mapToTracks())
        }
    }


    /**
     * Built the same way as TracksFlow, but it wraps the wrapped list's observeLoadedItems flow.
     */
    private inner class LoadedTracksFlow(private val flow: Flow<List<FeedElement>>) : Flow<List<Track>> {
        override suspend fun collect(collector: FlowCollector<List<Track>>) =
            flow.collect(LoadedTracksFlowCollector(collector))

        private inner class LoadedTracksFlowCollector(private val collector: FlowCollector<List<Track>>)
            : FlowCollector<List<FeedElement>> {
            override suspend fun emit(value: List<FeedElement>) =
                collector.emit(value.mapToTracks())
        }
    }
}
