/*
 * Shows one music set in a feed list: its title, track count, cover image and a list of tracks
 * that is either cut to the first three or fully expanded. bind is the entry point and must run
 * before any click or now-playing update, since those read the lateinit feedElement and
 * musicSetBean it sets. Whether a set is expanded is kept in the shared ExpandedBlocks id set, so
 * the choice survives view recycling. The button's own text is read back as the current cut state.
 * Now-playing updates can force the full list open without changing that shared set.
 */
package app.news.ui

import android.support.v4.media.MediaMetadataCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.playback.Analytics
import app.playback.LogEvent
import app.playback.MusicServiceConnection
import app.feed.model.FeedElement
import app.feed.model.FeedElementType
import app.feed.model.MusicSetModel
import app.ui.ForeignAgentDialog
import app.ui.TrackListener
import app.track.DownloadTrackClickHandler
import app.track.constraint.TrackConstraints
import app.trackmenu.TrackMenu
import app.binding.TrackItemBinding2
import app.logging3.StringUtils
import app.equalizer.Equalizer
import com.app.App
import free.solnoto.net.R
import net.solnoto.core.model.Track

class MusicSetViewHolder(
    private val musicServiceConnection: MusicServiceConnection,
    private val viewLifecycleOwner: LifecycleOwner,
    itemView: View,
    private val trackMenu: TrackMenu,
    private val trackConstraintHelper: TrackConstraints,
    private val trackClickListener: (feedElement: FeedElement, trackBO: Track) -> Unit,
    private val clickDownloadTrackUseCase: DownloadTrackClickHandler,
    private val positionListener: ((position: Int) -> Unit)
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Holds the element from the last bind call; its id, as an Int, is the key into
     * ExpandedBlocks.
     */
    private lateinit var feedElement: FeedElement
    private lateinit var musicSetBean: MusicSetModel
    private var previewTracks: List<Track> = ArrayList()
    private val titleView = itemView.findViewById<TextView>(R.id.musicSetTitle)
    private val tracksCountView = itemView.findViewById<TextView>(R.id.musicSetTracksCount)
    private val imageView: ImageView = itemView.findViewById(R.id.musicSetImage)
    private val gradientView: View = itemView.findViewById(R.id.musicSetGradient)
    private val cutButton = itemView.findViewById<Button>(R.id.musicSetCutButton)
    private val tracksContainer = itemView.findViewById<ViewGroup>(R.id.musicSetTracksContainer)
    private var tracks: List<Track> = ArrayList()
    /**
     * Kept as one instance so bind can remove the exact observer it registered before adding it
     * again.
     */
    private val nowPlayingObserver = Observer<MediaMetadataCompat?> { metadataObserver(it) }

    // Expands the list when the playing track is not among the preview tracks
    fun metadataObserver(compat: MediaMetadataCompat?) {

        compat?.let {
            tracksContainer.removeAllViews()
            // Tracks are matched to the player by comparing version, as a string, with the media
            // id.
            val playerTrack = tracks.firstOrNull { it.version.toString() == compat.description.mediaId }
            if (playerTrack != null) {

                val cutPlayerTrack = previewTracks.firstOrNull { it.version.toString() == compat.description.mediaId }
                // When the playing track is in the full list but not in the preview,
                // cutPlayerTrack is null, so the full list is shown. For example, if track 5 of 8
                // is playing, all 8 rows are shown. ExpandedBlocks is not updated, so the next
                // bind goes back to the stored state.
                if (cutPlayerTrack != playerTrack) {
                    cutButton.setText(R.string.cut_button_opened)
                    bindTracks(tracks)
                } else {
                    updateCutButtonState()
                }
            } else {
                updateCutButtonState()
            }
        }
    }

    fun onCutButtonClicked(v: View) {
        toggleCutState(cutButton.text)
        // Reports this holder's adapter position after the list has been rebound at its new size.
        positionListener.invoke(bindingAdapterPosition)
    }

    private fun loadTracks() {
        tracks = musicSetBean.tracks
        // The preview is the first three tracks, or every track if the set has three or fewer.
        previewTracks = musicSetBean.tracks.take(3)
    }

    private fun updateCutButtonState() {

        if (ExpandedBlocks.openedElementIds().contains(feedElement.id.toInt())) {
            cutButton.setText(R.string.cut_button_opened)
            bindTracks(tracks)
        } else {
            cutButton.setText(R.string.cut_button_closed)
            bindTracks(previewTracks)
        }
    }

    /**
     * The state is judged by comparing the button text with the closed label, so any other text
     * counts as opened and collapses the list.
     */
    private fun toggleCutState(text: CharSequence) {
        if (text == App.getInstance().resources.getString(R.string.cut_button_closed)) {
            ExpandedBlocks.openedElementIds().add(feedElement.id.toInt())
            cutButton.setText(R.string.cut_button_opened)
            bindTracks(tracks)
        } else {
            ExpandedBlocks.openedElementIds().remove(feedElement.id.toInt())
            cutButton.setText(R.string.cut_button_closed)
            bindTracks(previewTracks)
        }
    }

    /**
     * Clears and rebuilds every row on each call, so the container always matches the list passed
     * in. A null list leaves it empty.
     */
    private fun bindTracks(tracks: List<Track>?) {
        tracksContainer.removeAllViews()
        Equalizer.reset()
        // One listener is shared by all rows; it logs the set and passes the counter flag through
        // to the download handler.
        val trackActions = object : TrackListener {
            override fun onTrack(track: Track, withCounter: Boolean) {
                Analytics.log(LogEvent(musicSetBean.id, FeedElementType.MUSICSET))
                clickDownloadTrackUseCase.clickedOnDownloadTrack(track, withCounter)
            }
        }

        tracks?.forEach { track ->
            val binding = TrackItemBinding2.inflate(LayoutInflater.from(itemView.context), tracksContainer, true)
            binding.track = track
            binding.trackState = trackConstraintHelper
            binding.actionButton.setOnClickListener { showInfoDialog(it) }
            binding.trackActions = trackActions
            binding.playButton.setOnClickListener {
                onTrackClicked(track, it)
            }
            binding.root.setOnClickListener {
                onTrackRowClicked(track, it)
            }
            val trackMenuAnchor = binding.root.findViewById<View>(R.id.trackMenuAnchor)
            binding.root.findViewById<View>(R.id.trackMenuButton)
                    .setOnClickListener { showTrackMenu(trackMenuAnchor, track, it) }
            // Applies the binding values now rather than on the next frame, so each row is
            // complete before the next one is inflated.
            binding.executePendingBindings()
        }
    }

    fun showInfoDialog(v: View) {
        val context = itemView.context
        ForeignAgentDialog(context).show()
    }

    fun onTrackClicked(track: Track, view: View) {
        Analytics.log(LogEvent(musicSetBean.id, FeedElementType.MUSICSET))
        clickDownloadTrackUseCase.clickedOnDownloadTrack(track)
    }

    fun onTrackRowClicked(track: Track, view: View) {
        // The position is reported only for rows in the preview.
        if (previewTracks.contains(track)) {
            positionListener.invoke(bindingAdapterPosition)
        }
        Analytics.log(LogEvent(musicSetBean.id, FeedElementType.MUSICSET))
        trackClickListener.invoke(feedElement, track)
    }

    fun showTrackMenu(anchor: View, track: Track, v: View) {
        Analytics.log(LogEvent(musicSetBean.id, FeedElementType.MUSICSET))
        trackMenu.show(anchor, track)
    }

    private fun bindTitle(needShow: Boolean) {
        titleView.visibility = if (needShow) View.VISIBLE else View.GONE
        titleView.isSelected = true
        titleView.text = musicSetBean.name
    }

    fun bind(feedElement: FeedElement) {
        this.feedElement = feedElement
        // Throws if the element's presentation is not a MusicSetModel.
        musicSetBean = feedElement.elementPresentation as MusicSetModel
        // Must run before updateCutButtonState, which binds from the lists filled here.
        loadTracks()
        bindTitle(true)
        tracksContainer.removeAllViews()
        updateCutButtonState()

        // Re-registered so the newly bound set also receives the current value.
        musicServiceConnection.nowPlaying.removeObserver(nowPlayingObserver)
        musicServiceConnection.nowPlaying.observe(viewLifecycleOwner, nowPlayingObserver)
        cutButton.setOnClickListener { onCutButtonClicked(it) }
        gradientView.visibility = View.INVISIBLE

        val pattern = StringUtils.pluralForm(
            musicSetBean.tracksCount,
            R.string.track,
            R.string.tracks,
            R.string.tracks2
        )
        // The number and the chosen plural resource are joined with no separator between them, for
        // example 5 followed by the resource text.
        tracksCountView.text = String.format("%d%s", musicSetBean.tracksCount, pattern)

        val url = musicSetBean.imageOptimal
        val loader = p.a_2.a(imageView.context)
        val builder = z.h_2.a_2(imageView.context).d(url).p(imageView)
        builder.c(true)
        builder.b(500)
        builder.g(R.drawable.ic_default_feed_element_image)
        builder.f(R.drawable.ic_default_feed_element_image)
        // Replaces the visibility set by the earlier bindTitle(true) call with the set's own flag.
        bindTitle(musicSetBean.isNeedToVisibleTitle)
        gradientView.visibility = View.VISIBLE
        loader.b(builder.a())
    }

    companion object
}
