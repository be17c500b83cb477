/*
 * Declares the presenter contract for a music set screen. A view is attached together with a
 * Context and later detached, and in between the presenter loads, plays, deletes, downloads and
 * shares that set.
 */
package app.dravator

import android.content.Context
import net.solnoto.core.model.Track
import net.solnoto.feature.music_set.api.MusicSet

interface MusicSetPresenter {

    fun refresh()

    fun attachView(view: MusicSetView, context: Context)

    fun detach()

    fun loadMusicSet(id: Long)

    fun playTrack(track: Track, withCounter: Boolean)

    fun onTrackItemClick(track: Track, position: Int)

    fun onDeleteClicked(deletePlaylist: Boolean)

    fun download()

    fun getMusicSet(): MusicSet?

    fun shareMusicSet(context: Context)

    fun openDeepLink(url: String?)

    fun startLoadData()
}
