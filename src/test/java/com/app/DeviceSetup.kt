package com.app

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.download.DownloadService
import com.app.model.BaseViewHolder
import free.solnoto.net.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** The device has a connection to the internet. */
fun goOnline() {
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    val online = ShadowNetworkCapabilities.newInstance()
    shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
}

/**
 * Runs the main looper until [done] holds; fails after 15 s. With [advance] each round also moves the looper's clock on
 * 10 ms, for work timed on that clock (debounces, the player's own thread).
 */
fun idleUntil(advance: Boolean = false, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 15_000
    while (true) {
        if (advance) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)) else shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < deadline) { "timed out" }
        Thread.sleep(10)
    }
}

/** The main screen's list scrolls until the row of the track [version] is laid out; that row. */
fun homeRow(main: Activity, version: Long): BaseViewHolder {
    var row: BaseViewHolder? = null
    idleUntil {
        val list = main.findViewById<RecyclerView>(R.id.list) ?: return@idleUntil false
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        row = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .filterIsInstance<BaseViewHolder>().firstOrNull { it.binding!!.track!!.version == version }
        if (row == null) list.scrollBy(0, 400)
        row != null
    }
    return row!!
}

/** Runs the main looper until [done] holds; Android delivers the app's start requests to one download service instance. */
fun idleDownloadingUntil(done: () -> Boolean) {
    val app = RuntimeEnvironment.getApplication()
    val service = Robolectric.buildService(DownloadService::class.java).create()
    var startId = 0
    idleUntil {
        generateSequence { shadowOf(app).nextStartedService }
            .filter { it.component?.className == DownloadService::class.java.name }
            .forEach { service.withIntent(it).startCommand(0, ++startId) }
        done()
    }
}

/**
 * The media ids the music service's session plays from now on, as they come: the stand-in's two-second tracks can
 * play out between two looks. The session's queue items are the queue's metadata, their ids the positions.
 */
fun playedMediaIds(app: App): List<String?> = PlayedMediaIds(app)

/** The list holds its controller: the session calls a controller's callbacks through weak references only. */
private class PlayedMediaIds(app: App) : ArrayList<String?>() {
    val controller = MediaControllerCompat(app, StartApp.musicService!!.get().sessionToken!!).apply {
        registerCallback(object : MediaControllerCompat.Callback() {
            override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
                if (state?.state != PlaybackStateCompat.STATE_PLAYING) return
                add(app.appComponent.metadataDataSource.getMetadataList()[state.activeQueueItemId.toInt()].description.mediaId)
            }
        })
    }
}
