/*
 * Shows download-queue tracks as data-bound rows in a RecyclerView, with each row's actions sent
 * to the download click handler. The adapter keeps its own mutable copy of the list. The owner
 * removes tracks from that copy and then notifies the view itself.
 */
package app.downloadqueue

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView
import app.ui.TrackListener
import app.binding.TrackItemBinding2
import app.track.DownloadTrackClickHandler
import app.track.constraint.TrackConstraints
import free.solnoto.net.R
import net.solnoto.core.model.Track

class DownloadQueueAdapter(
    items: List<Track>,
    private val trackConstraintHelper: TrackConstraints,
    private val isPurchasedObservable: ObservableBoolean,
    private val clickDownloadTrackUseCase: DownloadTrackClickHandler
) : RecyclerView.Adapter<DownloadQueueAdapter.TrackViewHolder>() {

    /**
     * This copy is separate from the caller's list. removeTrack does not notify the RecyclerView,
     * so the caller must call notifyItemRemoved with the index it read beforehand.
     */
    val items: MutableList<Track> = items.toMutableList()
    /**
     * Every row gets this one listener. It passes the track and the counter flag unchanged to the
     * download click handler.
     */
    private val menuListener = object : TrackListener {
        override fun onTrack(track: Track, withCounter: Boolean) {
            clickDownloadTrackUseCase.clickedOnDownloadTrack(track, withCounter)
        }
    }

    inner class TrackViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * This binds to the view that onCreateViewHolder inflated. The result is nullable, so
         * bindTrack skips a null binding through its safe call.
         */
        val binding: TrackItemBinding2? = DataBindingUtil.bind(itemView)
    }

    /**
     * This removes only the first element equal to the track, and does nothing if the track is
     * absent.
     */
    fun removeTrack(track: Track) {
        items.remove(track)
    }

    private fun bindTrack(binding: TrackItemBinding2?, track: Track) {
        binding?.apply {
            setTrack(track)
            setTrackActions(menuListener)
            setTrackState(trackConstraintHelper)
            setSubtitle("")

            // Every row hides its menu button.
            menuButton.visibility = View.GONE
        }
    }

    /**
     * Returns -1 when the track is not listed. Call it before removeTrack to get the row position
     * that is vacated.
     */
    fun indexOfTrack(track: Track): Int  = items.indexOf(track)

    override fun onBindViewHolder(holder: TrackViewHolder, position: Int) {
        if (items.isNotEmpty()) {
            val track: Track = items[position]
            bindTrack(holder.binding, track)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackViewHolder {
        // attachToRoot is false because the RecyclerView attaches rows itself. Only the root view
        // is kept, and the holder binds it again.
        val root: View = DataBindingUtil.inflate<TrackItemBinding2>(
            LayoutInflater.from(parent.context),
            R.layout.track_item,
            parent,
            false
        ).root

        return TrackViewHolder(root)
    }

    override fun getItemCount(): Int = items.size
}
