package app.playqueue

import android.content.Context
import android.net.Uri
import com.app.idleUntil
import org.robolectric.RuntimeEnvironment
import app.interactors.ChangePlayingMediaSourceInteractor
import app.media.DataSourceFactoryProvider
import app.model.TokenData
import app.playback.AnalyticsSink
import app.playback.MetadataDataSource
import app.playback.PlaybackPreparer
import app.playback.TrackPlaceImpl
import app.player.TrackPlayback
import app.playqueue.data.PlayQueueRepository
import app.token.TokenDataSource
import app.track.constraint.TrackConstraints
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.solnoto.core.model.Track
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pagination.createPaginationList
import server.ApiServerRule
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class PlayQueueToPlayerTest {

    @get:Rule
    val api = ApiServerRule()
    private val server get() = api.server

    @Test
    fun queuedTracksBecomeThePlayersMediaItemsStreamedFromTheApi() {
        val context = RuntimeEnvironment.getApplication() as Context
        val token = anonymousToken()
        val tokens = object : TokenDataSource {
            override fun getTokens() = TokenData(token, null)
            override fun syncTokens() = Unit
            override fun saveTokens(authTokens: TokenData) = Unit
        }
        val allowAll = object : TrackConstraints {
            override fun classify(item: Track) = 0
            override fun rank(item: Track) = 0
            override fun accepts(track: Track) = true
            override fun test(item: Track) = true
            override fun checkPlace(track: Track, trackPlace: app.playback.TrackPlace) = 1
        }
        // Joined as AppDataModule does: the queue's media source reads each item's uri over HTTP.
        val sink = AnalyticsSink(DataSourceFactoryProvider<Uri> {
            DefaultDataSource.Factory(context, DefaultHttpDataSource.Factory())
        })
        val metadata = MetadataDataSource("device-1", tokens, sink, ChangePlayingMediaSourceInteractor(sink))
        val queue = PlayQueueRepository(metadata, allowAll)
        val tracks = listOf(Track(2, 101L), Track(2, 104L))

        val job = GlobalScope.launch(Dispatchers.IO) {
            queue.setNewQueueList(tracks.createPaginationList(), {}, TrackPlaceImpl(""))
        }
        idleUntil { job.isCompleted }

        val player = ExoPlayer.Builder(context).build()
        val playback = object : TrackPlayback {
            override fun loadTrack(track: Track) = Unit
            override fun startPlayback(player: Player, trackUri: Uri) = Unit
            override fun initialize() = Unit
            override fun stop() = Unit
        }
        PlaybackPreparer(metadata, queue, player, context, sink, playback).onPrepare(false)
        idleUntil { player.mediaItemCount == 2 }

        val uris = (0 until player.mediaItemCount).map { player.getMediaItemAt(it).localConfiguration!!.uri }
        assertEquals(
            listOf(101L, 104L).map {
                "${server.baseUrl()}track/$it/play?is_chipped=1&encoded_identifier=device-1&access_token=$token"
            },
            uris.map(Uri::toString)
        )
        // The first item's address answers with the track's audio.
        val source = DefaultHttpDataSource.Factory().createDataSource()
        source.open(DataSpec(uris[0]))
        val head = ByteArray(4)
        source.read(head, 0, 4)
        source.close()
        assertEquals("RIFF", String(head))
        player.release()
    }

    /** The anonymous token the app gets at first start: a hello code traded at auth. */
    private fun anonymousToken(): String {
        fun value(path: String) =
            JsonParser.parseString(URL(server.baseUrl() + path).readText()).asJsonObject["value"].asString
        return value("auth?code=${value("hello")}&hash=x")
    }
}
