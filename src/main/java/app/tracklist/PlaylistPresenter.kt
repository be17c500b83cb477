/*
 * The presenter behind TrackListFragment: it loads sections for a section id and an optional
 * query, and handles track clicks and removals.
 */
package app.tracklist

import net.solnoto.core.model.Track

interface PlaylistPresenter {

    fun loadSections(pageLocalSections: Int, query: String?)

    fun attachView(view: PlaylistView)

    fun onTrackClick(track: Track, withCounter: Boolean)

    fun onTrackRemoved(track: Track, position: Int)

    fun detachView()

    fun release()

}
