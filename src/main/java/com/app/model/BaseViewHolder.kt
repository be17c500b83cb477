/*
 * Binds one track row of a RecyclerView: bindTrackData sets the row, menu-button and
 * foreign-agent-button click handlers, then pushes the track, listener, constraint helper and
 * subtitle into the data-binding object and applies them at once. Each click lambda captures the
 * track and position from the latest bind call, so rebinding a recycled holder replaces them.
 */
package com.app.model

import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView
import app.binding.TrackItemBinding2 as TrackItemBinding
import app.extensions.getApp
import app.logging3.Logger2 as Logger
import app.trackmenu.TrackMenu
import trackmenu.showPopup
import app.track.constraint.TrackConstraints
import app.ui.ForeignAgentDialog
import app.ui.TrackCombinedListener
import free.solnoto.net.R
import net.solnoto.core.model.Track

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        private const val TAG = "BaseViewHolder"
    }

    /**
     * Null when the item layout has no data binding; the click listeners are still set in that
     * case.
     */
    var binding: TrackItemBinding? = DataBindingUtil.bind(itemView)
    private val dotMenu: ImageView = itemView.findViewById(R.id.trackMenuButton)
    private val popupAnchor: View = itemView.findViewById(R.id.trackMenuAnchor)
    private val foreignAgentButton: Button = itemView.findViewById(R.id.trackForeignAgent)

    // Created on first use
    private var trackMenu: TrackMenu? = null
        get() {
            // The menu is built on the first tap, not on each bind, so scrolling through rows
            // creates none.
            if (field == null) {
                field = TrackMenu(context = itemView.context)
            }
            return field
        }
    private val isPurchasedObservable: ObservableBoolean =
            itemView.context.getApp().appComponent.purchaseManager.getLoadingState()

    fun bindTrackData(
            track: Track,
            position: Int,
            usePositionCounter: Boolean = false,
            trackConstraintHelper: TrackConstraints,
            trackItemClickListener: TrackCombinedListener?) {

        itemView.setOnClickListener {
            trackItemClickListener?.onTrackAtPosition(track, position, usePositionCounter)
        }
        dotMenu.setOnClickListener {
            trackMenu?.showPopup(popupAnchor, track)
        }
        foreignAgentButton.setOnClickListener {
            ForeignAgentDialog(itemView.context).show()
        }

        binding?.let { binding ->
            binding.setTrack(track)
            binding.setTrackActions(trackItemClickListener)
            binding.setTrackState(trackConstraintHelper)
            // Shows a 1-based counter, e.g. position 0 gives "1", or empty text when counting is
            // off.
            binding.setSubtitle(if (usePositionCounter) (position + 1).toString() else "")
            try {
                // Applies bindings now instead of on the next frame, so a recycled row does not
                // keep showing the previous track; a failure is logged and the row keeps its
                // listeners.
                binding.executePendingBindings()
            } catch (e: Exception) {
                Logger.logExceptionWithTag(TAG, e)
            }
        }
    }
}
