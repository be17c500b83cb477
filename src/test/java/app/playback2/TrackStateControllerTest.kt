package app.playback2

import android.content.Context
import android.net.Uri
import app.cipher.TrackDatabase
import app.di.provider.AnalyticsLogger
import app.di.provider.DownloadAnalyticEvent
import app.di.provider.KnownPlaybackPosition
import app.di.provider.PauseAction
import app.di.provider.SkipAction
import app.interactors.ChangePlayingMediaSourceInteractor
import app.media.DataSourceFactoryProvider
import app.model.TokenData
import app.playback.AnalyticsSink
import app.playback.MetadataDataSource
import app.playback.OnlinePopular
import app.playback.TrackPlace
import app.playhistory.PlayHistoryDataSource
import app.playhistory.PlayHistoryRepositoryImpl
import app.playqueue.data.PlayQueueRepository
import app.token.TokenDataSource
import app.track.constraint.TrackConstraints
import com.app.idleUntil
import com.google.android.exoplayer2.upstream.DefaultDataSource
import dao.PlayHistoryDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import net.solnoto.core.model.Track
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pagination.createPaginationList

/** The player's track state as the music service drives it, joined as AppModule3 joins it. */
@RunWith(RobolectricTestRunner::class)
class TrackStateControllerTest {

    private val events = mutableListOf<DownloadAnalyticEvent>()
    private lateinit var history: PlayHistoryRepositoryImpl
    private lateinit var controller: TrackStateController

    @Before
    fun queueTwoTracks() {
        val context = RuntimeEnvironment.getApplication() as Context
        val tokens = object : TokenDataSource {
            override fun getTokens() = TokenData("token", null)
            override fun syncTokens() = Unit
            override fun saveTokens(authTokens: TokenData) = Unit
        }
        val allowAll = object : TrackConstraints {
            override fun classify(item: Track) = 0
            override fun rank(item: Track) = 0
            override fun accepts(track: Track) = true
            override fun test(item: Track) = true
            override fun checkPlace(track: Track, trackPlace: TrackPlace) = 1
        }
        val sink = AnalyticsSink(DataSourceFactoryProvider<Uri> { DefaultDataSource.Factory(context) })
        val queue = PlayQueueRepository(
            MetadataDataSource("device-1", tokens, sink, ChangePlayingMediaSourceInteractor(sink)), allowAll
        )
        history = PlayHistoryRepositoryImpl(PlayHistoryDataSource(PlayHistoryDao(TrackDatabase.getInstance(context)), queue))
        runBlocking { history.clearHistory() } // the database outlives a test: other tests' later plays may be in it
        controller = TrackStateController(
            queue, PlaybackStatsTracker(queue, AnalyticsLogger { events += it }, context), history
        )
        // The queue hands its items to the player's media source on the main thread.
        val job = GlobalScope.launch(Dispatchers.IO) {
            queue.setNewQueueList(listOf(track(101L), track(104L)).createPaginationList(), {}, OnlinePopular)
        }
        idleUntil { job.isCompleted }
    }

    @Test
    fun startedTrackIsReportedAndRecordedInHistoryAndItsPauseIsReported() {
        controller.selectTrackById(101L)
        controller.togglePlayPause()
        controller.onPlaybackPaused()

        assertEquals(
            listOf(SkipAction(KnownPlaybackPosition(0)), PauseAction(KnownPlaybackPosition(0))),
            events.map { it.action }
        )
        assertEquals(listOf(101L, 101L), events.map { it.trackInfo.track.version })
        assertEquals(0L, events[0].trackInfo.trackIndex)
        assertEquals(Track.PlayerState.STATE_PAUSE, controller.getCurrentTrack()!!.playerState)
        // The newest entry of the play history is the started track.
        idleUntil { runBlocking { history.loadTrackList().data!!.getLoadedItems().firstOrNull()?.version } == 101L }
    }

    @Test
    fun pauseWhileTheTrackFirstBuffersIsNotReported() {
        controller.selectTrackById(104L)
        controller.onBufferFinished()
        controller.onPlaybackPaused()
        assertEquals(emptyList<Any>(), events)

        controller.togglePlayPause()
        assertEquals(listOf(SkipAction(KnownPlaybackPosition(0))), events.map { it.action })
    }

    @Test
    fun idNotInTheQueueChangesNothing() {
        controller.selectTrackById(999L)
        controller.togglePlayPause()

        assertEquals(null, controller.getCurrentTrack())
        assertEquals(emptyList<Any>(), events)
    }

    private fun track(version: Long) = Track(1, version).apply {
        songTitle = "Song $version"
        artist.name = "Band"
        title = "320"
        durationText = "3:15"
        trackId = "5"
    }
}
