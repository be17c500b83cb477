/*
 * Lists BrowserItem rows of two kinds: folder rows, where item.track is null, and track rows.
 * getDataItemType picks the kind from the item, getLayoutRes and createItemViewHolder turn that
 * kind into a layout and holder, and bindDataItem fills the holder. Clicks on folder rows go
 * through notifyAdd and notifyRemove to the OnItemActionListener set with setListener. Track rows
 * are bound by BaseViewHolder, using the constraint helper and click listener given to the
 * constructor. The advertising dependencies are handed out unchanged through AdvertisingProvider.
 */
package app.tracks

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.logging3.BrowserItem
import app.network.AdvertisingProvider
import app.track.constraint.TrackConstraints
import app.ui.TrackCombinedListener
import com.app.model.BaseViewHolder
import free.solnoto.net.R

class TrackFolderAdapter internal constructor(private val trackConstraintHelper: TrackConstraints,
                                              private val trackItemClickListener: TrackCombinedListener,
                                              private val advertisingAdapterDependencies: AdvertisingAdapterDependencies) : SectionedHeaderFooterAdapter<BrowserItem, RecyclerView.ViewHolder>(), AdvertisingProvider {

    private var selectedItem: BrowserItem? = null
    /**
     * Stays null until setListener is called; while it is null, folder clicks do nothing.
     */
    private var listener: OnItemActionListener? = null

    override fun getAdvertisingConfig(): AdvertisingAdapterDependencies {
        return advertisingAdapterDependencies
    }

    /**
     * Resolves the item at the data position and passes it to onAddClicked.
     */
    fun notifyAdd(position: Int) {
        val item = getItem(position)
        if (listener != null) listener!!.onAddClicked(item)
    }

    fun notifyRemove(position: Int) {
        val item = getItem(position)
        notifyRemove(item)
    }

    private fun notifyRemove(item: BrowserItem) {
        if (listener != null) listener!!.onRemoveClicked(item)
    }

    /**
     * Any type other than the two constants maps to layout 0.
     */
    override fun getLayoutRes(type: Int): Int {
        return when (type) {
            VIEW_TYPE_FOLDER -> R.layout.pl_folder_row
            VIEW_TYPE_TRACK -> R.layout.track_item
            else -> 0
        }
    }

    override fun bindDataItem(viewHolder: RecyclerView.ViewHolder, position: Int, type: Int) {
        val item = getItem(position)
        // The row kind is read again from the item, not from the type argument.
        val itemType = getDataItemType(position)
        when (itemType) {
            VIEW_TYPE_FOLDER -> {
                val fvh = viewHolder as FolderViewHolder
                val file = item.file
                // A parent entry shows "..." with the add icon visible; tapping the icon calls
                // notifyAdd for this position.
                if (item.isParent) {
                    if (fvh.nameView != null) fvh.nameView!!.text = "..."
                    if (fvh.iconView != null) {
                        fvh.iconView!!.setVisibility(View.VISIBLE)
                        // The position is captured at bind time, so the click uses the position
                        // from the last bind.
                        fvh.iconView!!.setOnClickListener { notifyAdd(position) }
                    }
                } else if (file != null && file.isDirectory) {
                    if (fvh.nameView != null) fvh.nameView!!.text = file.name
                    if (fvh.iconView != null) fvh.iconView!!.setVisibility(View.GONE)
                }
                // A tap anywhere on a folder-type row, parent rows included, calls notifyRemove.
                if (fvh.rowLayout != null) fvh.rowLayout!!.setOnClickListener { notifyRemove(position) }
            }
            VIEW_TYPE_TRACK -> {
                val bvh = viewHolder as BaseViewHolder
                val track = item.track
                if (track != null) bvh.bindTrackData(track, position, trackConstraintHelper = trackConstraintHelper, trackItemClickListener = trackItemClickListener)
            }
        }
    }

    /**
     * Does a linear search comparing trackId with each track's version field. It returns the data
     * index of the first match, or -1 when trackId is null or nothing matches. Example: items
     * [folder, track with version 5] and trackId 5 give 1.
     */
    override fun resolveTrackId(trackId: Long?): Int {
        if (trackId == null) return -1
        for (i in 0 until getDataCount()) {
            val track = getItem(i).track
            if (track != null && trackId == track.version) return i
        }
        return -1
    }

    override fun createItemViewHolder(view: View, type: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        when (type) {
            VIEW_TYPE_FOLDER -> holder = FolderViewHolder(view)
            VIEW_TYPE_TRACK -> holder = BaseViewHolder(view)
        }
        // An unknown type leaves holder null, and the !! then throws.
        return holder!!
    }

    override fun getItem(position: Int): BrowserItem {
        return items[position]
    }

    override fun getDataItemType(position: Int): Int {
        val track = getItem(position).track
        // A null track is the only sign that a row is a folder row.
        return if (track == null) VIEW_TYPE_FOLDER else VIEW_TYPE_TRACK
    }

    fun setSelectedItem(position: Int) {
        selectedItem = getItem(position)
    }

    fun setListener(listener: OnItemActionListener?) {
        this.listener = listener
    }

    interface OnItemActionListener {
        fun onAddClicked(item: BrowserItem)
        fun onRemoveClicked(item: BrowserItem)
    }

    /**
     * Looks up the three child views once, when the holder is created; each stays null if the
     * layout lacks that id.
     */
    private class FolderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rowLayout: LinearLayout? = null
            private set

        var nameView: TextView? = null
            private set

        var iconView: ImageView? = null
            private set

        fun bindViews(rootView: View) {
            rowLayout = rootView.findViewById<LinearLayout>(R.id.rlFolderRow)
            nameView = rootView.findViewById<TextView>(R.id.fName)
            iconView = rootView.findViewById<ImageView>(R.id.add_folder)
        }

        init {
            bindViews(itemView)
        }
    }

    companion object {
        private const val VIEW_TYPE_FOLDER = 0
        private const val VIEW_TYPE_TRACK = 1
    }
}
