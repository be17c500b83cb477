/*
 * A RecyclerView view holder that shows one feed post: its message, an optional image, and one
 * inflated row per attached track in a container. bind must run before any click handler, because
 * the handlers read the lateinit feedElement and post it sets. On each row, the play button goes
 * to the download click handler, the row itself to the position listener and track callback, and
 * the menu button to the track menu. Each of these first logs an analytics event with the post id.
 */
package app.news.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.TrackItemBinding2 as TrackItemBinding
import app.equalizer.Equalizer
import app.feed.model.FeedElement
import app.feed.model.FeedElementType
import app.feed.model.Post as PostWithTracks
import app.playback.Analytics
import app.playback.LogEvent
import app.track.DownloadTrackClickHandler
import app.track.constraint.TrackConstraints
import app.trackmenu.TrackMenu
import app.ui.ForeignAgentDialog
import app.ui.TrackListener
import free.solnoto.net.R
import net.solnoto.core.model.Track
import p.a_2
import z.h_2

class PlaylistPresenter(
    itemView: View,
    private val trackMenu: TrackMenu,
    private val trackConstraintHelper: TrackConstraints,
    private val trackClickListener: (FeedElement,Track) -> Unit,
    private val clickDownloadTrackUseCase: DownloadTrackClickHandler,
    private val positionListener: (Int) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val postText: TextView = itemView.findViewById(R.id.postText)
    private val postImage: ImageView = itemView.findViewById(R.id.postImage)
    private val postTracksContainer: ViewGroup = itemView.findViewById(R.id.postTracksContainer)

    /**
     * Reading this before bind throws UninitializedPropertyAccessException.
     */
    private lateinit var feedElement: FeedElement
    private lateinit var post: PostWithTracks

    fun showDialog(view: View) {
        ForeignAgentDialog(itemView.context).show()
    }

    fun onTrackClick(track: Track, view: View) {
        Analytics.log(LogEvent(post.postPresentation.id.value
            , FeedElementType.POST))
        clickDownloadTrackUseCase.clickedOnDownloadTrack(track)
    }

    fun onTrackActionClick(track: Track, view: View) {
        // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder is not bound to
        // an adapter; the value is passed on unchecked.
        positionListener(bindingAdapterPosition)
        Analytics.log(LogEvent(post.postPresentation.id.value
            , FeedElementType.POST))
        trackClickListener(feedElement,track)
    }

    fun onMenuClick(trackMenuAnchor: View, track: Track, view: View) {
        Analytics.log(LogEvent(post.postPresentation.id.value
            , FeedElementType.POST))
        trackMenu.show(
            trackMenuAnchor, track
        )
    }

    private fun bindTracks() {
        // Holders are reused, so old rows must be cleared here or a rebind would append new rows
        // after the previous post's rows.
        postTracksContainer.removeAllViews()
        val tracks = post.tracks
        // With no tracks the container is hidden and no rows or listeners are created.
        if (tracks.isEmpty()) {
            postTracksContainer.visibility = View.GONE
            return
        }
        // A single listener instance is shared by every row's action button, and it opens the
        // dialog.
        val menuOnClickListener = View.OnClickListener { showDialog(it) }
        Equalizer.getInstance()
        val trackListener = object: TrackListener {
            override fun onTrack(track: Track, withCounter: Boolean) {
                Analytics.log(LogEvent(post.postPresentation.id.value
                    , FeedElementType.POST
                ))
                clickDownloadTrackUseCase.clickedOnDownloadTrack(track, withCounter)
            }
        }
        // Needed because an earlier bind with an empty track list may have left the container
        // GONE.
        postTracksContainer.visibility = View.VISIBLE
        tracks.forEach { track ->
            val layoutInflater = LayoutInflater.from(itemView.context)
            // attachToParent is true, so each row is added to the container in list order.
            val binding = TrackItemBinding.inflate(layoutInflater, postTracksContainer, true)
            binding.track = track
            binding.trackState = trackConstraintHelper
            binding.actionButton.setOnClickListener(menuOnClickListener)
            binding.trackActions = trackListener
            binding.playButton.setOnClickListener { onTrackClick(track, it) }
            binding.root.setOnClickListener { onTrackActionClick(track, it) }
            val trackMenuButton = binding.root.findViewById<View>(R.id.trackMenuButton)
            val trackMenuAnchor: View = binding.root.findViewById(R.id.trackMenuAnchor)
            trackMenuButton.setOnClickListener { onMenuClick(trackMenuAnchor, track, it) }
            // Applies the binding now instead of at the next frame, so the row shows its track as
            // soon as bind returns.
            binding.executePendingBindings()
        }
    }

    fun bind(feedElement: FeedElement) {
        this.feedElement = feedElement
        // Throws ClassCastException if the element's presentation is not a post.
        this.post = feedElement.elementPresentation as PostWithTracks
        // A null message hides the text view rather than leaving the previous post's text.
        post.postPresentation.message?.let {
            postText.visibility = View.VISIBLE
            postText.text = it.value
        } ?: run {
            postText.visibility = View.GONE
        }
        post.postPresentation.imageUrl?.let { url ->
            postImage.visibility = View.VISIBLE
            val request = h_2.a_2(postImage.context)
                .d(url.value)
                .g(R.drawable.ic_default_feed_element_image)
                .f(R.drawable.ic_default_feed_element_image)
                .p(postImage)
                .c(true)
                .b(500)

            // If this call returns null the image view is hidden. If it returns a value the view
            // stays visible.
            a_2.a(postImage.context).b(request.a())?.let {
            } ?: run {
                postImage.visibility = View.GONE
            }
        } ?: run {
            postImage.visibility = View.GONE
        }
        // Tracks are bound last, after text and image visibility are settled.
        bindTracks()
    }
}
