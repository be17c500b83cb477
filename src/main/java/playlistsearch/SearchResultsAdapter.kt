package playlistsearch

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.playlist.model.Playlist
import app.track.constraint.TrackConstraints
import free.solnoto.net.R
import net.solnoto.core.model.Track
import playlist.ui.PlaylistAdapter
import trackbinding.bindDownloadStateForImageView
import tracklist.ContentListCallbacks

/**
 * Search results of the playlists screen in one flat list: each found playlist followed by its
 * matching tracks, or a single header row when nothing was found (with the create action).
 */
class SearchResultsAdapter(
    private val playlistClickListener: PlaylistAdapter.OnTrackClickListener,
    private val trackConstraints: TrackConstraints,
    private val callbacks: ContentListCallbacks,
    private val onActionClick: () -> Unit
) : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF) {

    /** A text row above the results; the text may hold simple HTML. */
    data class Header(val htmlText: String)

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is Header -> TYPE_HEADER
        is Playlist -> TYPE_PLAYLIST
        else -> TYPE_TRACK
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HEADER -> HeaderViewHolder(inflater.inflate(R.layout.pl_search_header, parent, false))
            TYPE_PLAYLIST -> PlaylistAdapter.TrackViewHolder(
                inflater.inflate(R.layout.playlist, parent, false), playlistClickListener
            )
            else -> TrackViewHolder(inflater.inflate(R.layout.pl_search_track, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.bind(getItem(position) as Header)
            is PlaylistAdapter.TrackViewHolder -> holder.bindTrack(getItem(position) as Playlist)
            is TrackViewHolder -> holder.bind(getItem(position) as Track, positionInPlaylist(position))
        }
    }

    /** A track's place among its playlist's tracks: rows after the nearest playlist row above it. */
    private fun positionInPlaylist(position: Int): Int {
        var start = position
        while (start > 0 && getItem(start - 1) !is Playlist) start--
        return position - start
    }

    private inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val text: TextView = itemView.findViewById(R.id.text_header)!!

        init {
            itemView.findViewById<View>(R.id.button_create_playlist)?.setOnClickListener { onActionClick() }
        }

        fun bind(header: Header) {
            text.text = Html.fromHtml(header.htmlText, Html.FROM_HTML_MODE_LEGACY)
        }
    }

    private inner class TrackViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val title: TextView = itemView.findViewById(R.id.text_name)!!
        private val artist: TextView = itemView.findViewById(R.id.text_desc)!!
        private val download: ImageView = itemView.findViewById(R.id.button_download)!!

        fun bind(track: Track, position: Int) {
            title.text = track.songTitle
            artist.text = track.artist?.name
            download.bindDownloadStateForImageView(track.status, track, trackConstraints)
            // The row plays the track in its playlist; the icon is the track's own (download) action.
            itemView.setOnClickListener { callbacks.playAt(track, position, true) }
            download.setOnClickListener { callbacks.play(track, true) }
        }
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_PLAYLIST = 1
        private const val TYPE_TRACK = 2

        private val DIFF = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
                oldItem is Playlist && newItem is Playlist -> oldItem.id == newItem.id
                oldItem is Track && newItem is Track -> oldItem.id == newItem.id
                else -> oldItem == newItem
            }

            @android.annotation.SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
        }
    }
}
