package app.trackmenu

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.binding.TrackMenuBinding
import app.di2.AppComponentProvider
import app.track.constraint.TrackConstraints
import com.app.timer.presentation.TimerActivity
import com.app.ui.artist.activity.ArtistTracksActivity
import free.solnoto.net.R
import javax.inject.Inject
import net.solnoto.core.model.Track
import share.ShareHelper

/**
 * The menu of one track row: a popup at the row's anchor whose buttons hand the track to
 * [TrackMenuActions]; the actions drive it back through [TrackMenuHelper].
 */
class TrackMenu(private val context: Context) : TrackMenuHelper {

    @Inject
    lateinit var trackConstraints: TrackConstraints

    @Inject
    lateinit var trackMenuActions: TrackMenuActions

    @Inject
    lateinit var shareHelper: ShareHelper

    private var popup: PopupWindow? = null

    init {
        (context.applicationContext as AppComponentProvider).appComponent
            .trackMenuFactory.create().inject(this)
    }

    /**
     * Shows the menu for [track] below [anchor]; the binding shows the player's items (share,
     * timer, close) for tracks of source 1.
     */
    fun show(anchor: View, track: Track) {
        close()
        val binding = TrackMenuBinding.inflate(LayoutInflater.from(context), null, false)
        binding.setTrack(track)
        binding.setTrackState(trackConstraints)
        binding.executePendingBindings()
        binding.addToPlaylistButton.setOnClickListener(TrackAddClickListener(this, track))
        binding.downloadButton.setOnClickListener(TrackDownloadClickListener(this, track))
        binding.shareButton.setOnClickListener(TrackShareClickListener(this, track))
        binding.favoriteButton.setOnClickListener(TrackOptionsClickListener(this, track))
        binding.removeButton.setOnClickListener(TrackRemoveClickListener(this, track))
        binding.coverImage.setOnClickListener(TrackMoreClickListener(this, track))
        binding.titleText.setOnClickListener(TrackPlayClickListener(this, track))
        binding.artistText.setOnClickListener(TrackPlayClickListener(this, track))
        binding.closeButton.setOnClickListener(ViewClickListenerOne(this))
        binding.timerButton.setOnClickListener { openTimer() }
        trackMenuActions.attachView(this, context)
        val window = PopupWindow(binding.root, anchor.rootView.width, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // Touching outside dismisses the menu like its close item.
        window.setOnDismissListener { onViewTwoClicked(this, binding.root) }
        popup = window
        window.showAsDropDown(anchor)
    }

    fun showMenu(view: View, track: Track) {
        show(view, track)
    }

    override fun showMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun close() {
        val window = popup ?: return
        popup = null
        window.setOnDismissListener(null)
        window.dismiss()
        trackMenuActions.detachView()
    }

    override fun cancel() {
        popup?.setOnDismissListener(null)
    }

    override fun dismiss() {
        popup?.setOnDismissListener(null)
    }

    override fun openTrack(track: Track) {
        val intent = Intent(context, ArtistTracksActivity::class.java)
        intent.putExtra("extra_artist_id", track.artist.id)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** The player's timer item: the menu closes and the sleep timer's screen opens. */
    private fun openTimer() {
        close()
        context.startActivity(Intent(context, TimerActivity::class.java))
    }

    override fun showTrackNotDownloaded(track: Track) {
        showMessage(context.getString(R.string.tracks_gone_error))
    }

    override fun share(track: Track) {
        shareHelper.shareTrack(track, context)
    }

    override fun showDetails(track: Track) {
        AlertDialog.Builder(context)
            .setTitle(track.songTitle)
            .setMessage(track.artist.name)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    companion object {
        @JvmStatic
        fun onAddClicked(owner: TrackMenu, track: Track, view: View) {
            owner.trackMenuActions.onClickAddToPlaylist(track)
        }

        @JvmStatic
        fun onDownloadClicked(owner: TrackMenu, track: Track, view: View) {
            owner.trackMenuActions.onClickDownload(track)
        }

        @JvmStatic
        fun onMoreClicked(owner: TrackMenu, track: Track, view: View) {
            owner.trackMenuActions.onClickShowDetails(track)
        }

        @JvmStatic
        fun onOptionsClicked(owner: TrackMenu, track: Track, view: View) {
            owner.trackMenuActions.onClickAddToFavorite(track)
        }

        @JvmStatic
        fun onPlayClicked(owner: TrackMenu, track: Track, view: View) {
            owner.trackMenuActions.onClickOpenTrack(track)
        }

        @JvmStatic
        fun onRemoveClicked(owner: TrackMenu, track: Track, view: View) {
            owner.trackMenuActions.onClickAddToDontSuggest(track)
        }

        @JvmStatic
        fun onShareClicked(owner: TrackMenu, track: Track, view: View) {
            owner.trackMenuActions.onClickShare(track)
        }

        @JvmStatic
        fun onViewOneClicked(owner: TrackMenu, view: View) {
            owner.trackMenuActions.onClickCancel()
        }

        @JvmStatic
        fun onViewTwoClicked(owner: TrackMenu, view: View) {
            owner.trackMenuActions.onClickDismiss()
        }
    }
}
