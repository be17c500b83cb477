package com.app.data

import android.content.ComponentName
import android.media.session.MediaSession
import android.support.v4.media.session.MediaControllerCompat
import app.model.TokenData
import app.network.ApiFactory
import app.network.ApiFactoryServer
import app.playback.OnlinePopular
import app.search.data.SearchDataSource
import app.search.data.SearchRepository
import com.app.App
import com.app.goOnline
import com.app.idleUntil
import com.google.gson.JsonParser
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.solnoto.data.token.TokenContentProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The music service as the playback screens' tests start it: the device online, a signed-in user, the play queue
 * holding the API stand-in's tracks for "north wind", the service created. Robolectric has no binder for the app's own
 * connection to the service (refused here), and its media session carries no command from a controller to the
 * session: [commands] is the session's own callback.
 */
class SearchedQueueService(api: ApiFactoryServer) {
    val app = RuntimeEnvironment.getApplication() as App
    /** The media id of the queue's first track. */
    lateinit var firstId: String
    val service = Robolectric.buildService(MusicService::class.java)
    val session: MediaControllerCompat
    val commands: MediaSession.Callback

    init {
        goOnline()
        Robolectric.setupContentProvider(TokenContentProvider::class.java, "free.solnoto.net.token")
        fun value(path: String) =
            JsonParser.parseString(URL(api.server.baseUrl() + path).readText()).asJsonObject["value"].asString
        app.tokenDataSource.saveTokens(TokenData(value("auth?code=${value("hello")}&hash=x"), null))
        val queued = GlobalScope.launch(Dispatchers.IO) {
            val tracks = SearchRepository(SearchDataSource(ApiFactory.getAppApi()), app.database).search("north wind").data!!.tracks
            firstId = tracks.getLoadedItems()[0].version.toString()
            app.appComponent.playQueueRepository.setNewQueueList(tracks, {}, OnlinePopular)
        }
        idleUntil(true) { queued.isCompleted }
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MusicService::class.java))
        service.create()
        session = MediaControllerCompat(app, service.get().sessionToken!!)
        commands = SessionTransportControls.sessionCallback(service.get())
    }
}
