/*
 * Shows tracks with an optional artist row inserted at one data position and a load-page panel
 * kept as a footer, on top of the sectioned adapter's header, title and footer layout.
 * getDataCount adds one row for the artist, getDataItemType picks the artist type at that
 * position, and bindDataItem shifts track indexes past it. Tracks are added through submitList,
 * which calls the base addAllItems directly because this class's own addAllItems throws
 * UnsupportedOperationException. Item ids are the adapter positions, with stable ids turned on.
 */
package app.tracks

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import markers.ListOperationMarker
import app.network.AdvertisingProvider
import app.track.constraint.TrackConstraints
import app.ui.TrackCombinedListener
import com.app.model.BaseViewHolder
import free.solnoto.net.R
import net.solnoto.core.model.Artist
import net.solnoto.core.model.Track

open class TrackListAdapter(private val trackItemClickListener: TrackCombinedListener,
                            private var trackConstraintHelper: TrackConstraints,
                            private val advertisingDependencies: AdvertisingAdapterDependencies)
    : SectionedHeaderFooterAdapter<Track, RecyclerView.ViewHolder>(), AdvertisingProvider {

    private var showDivider = false

    /**
     * First is the data index of the artist row and second the artist shown there; setting or
     * clearing it sends no notification.
     */
    private var artistRow: Pair<Int, Artist>? = null
    private var loadPageContainer: RelativeLayout? = null
    private var pageInfoView: TextView? = null

    override fun getItemId(position: Int): Long {
        // Ids equal positions, so a row keeps its id only while it stays at the same position.
        return position.toLong()
    }

    init {
        setHasStableIds(true)
    }

    fun clearArtistRow() {
        artistRow = null
    }

    override fun getDataItemType(position: Int): Int {
        val localArtistRow = artistRow
        if (localArtistRow != null) {
            val artistPosition = localArtistRow.first
            // The base adapter passes positions that still include the header offset, so headers
            // are removed before comparing.
            val modifiedPosition = position - getHeaderCount()
            if (artistPosition != null && artistPosition == modifiedPosition) {
                return VIEW_TYPE_ARTIST
            }
        }
        return super.getDataItemType(position)
    }

    override fun clear() {
        super.clear()
        // super.clear() has already notified, so the artist row is dropped without a further
        // refresh.
        clearArtistRow()
    }

    fun setArtistRow(position: Int, artist: Artist) {
        artistRow = Pair(position, artist)
    }

    override fun getDataCount(): Int {
        val dataCount = super.getDataCount()
        return if (artistRow != null) dataCount + 1 else dataCount
    }

    override fun createItemViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_ARTIST) {
            SearchArtistViewHolder(view)
        } else {
            BaseViewHolder(view)
        }
    }

    override fun getLayoutRes(typeId: Int): Int {
        return if (typeId == VIEW_TYPE_ARTIST) R.layout.search_artist_row else R.layout.track_item
    }

    override fun bindDataItem(viewHolder: RecyclerView.ViewHolder, position: Int, type: Int) {
        val localArtistRow = artistRow
        if (type == VIEW_TYPE_ARTIST && localArtistRow != null) {
            val artistPosition = localArtistRow.first
            if (artistPosition != null && position == artistPosition) {
                (viewHolder as SearchArtistViewHolder).bind(localArtistRow.second)
                return
            }
        }
        val baseViewHolder = viewHolder as BaseViewHolder
        // Rows after the artist map one index lower in items. Example: with the artist at 2, data
        // 0 and 1 bind tracks 0 and 1, data 2 shows the artist and data 3 binds track 2.
        val updatedPositions = if (localArtistRow != null && position > localArtistRow.first) {
            position - 1
        } else position
        getItem(updatedPositions)?.let {
            baseViewHolder.bindTrackData(it, updatedPositions, showDivider, trackConstraintHelper, trackItemClickListener)
        }
    }

    fun bindLoadPage(loadPage: View) {
        // Takes the previous panel out of the footers first, so a panel from an earlier view is
        // not left behind.
        hideLoadPage()
        loadPageContainer = loadPage.findViewById(R.id.loadPagePanel)
        pageInfoView = loadPage.findViewById(R.id.tvPageInfo)
    }

    override fun getAdvertisingConfig(): AdvertisingAdapterDependencies {
        return advertisingDependencies
    }

    fun showPageInfo(lastPageIndex: Int) {
        loadPageContainer?.let { loadPanel ->
            if (getFooterCount() == 0) {
                addFooter(loadPanel)
            }
            pageInfoView?.text = lastPageIndex.toString()
            loadPanel.visibility = View.VISIBLE
        }
    }

    fun hideLoadPage() {
        // removeFooter does nothing if the panel is not among the footers, yet the panel is still
        // hidden.
        if (getFooterCount() != 0) {
            loadPageContainer?.let { loadPageContainer ->
                removeFooter(loadPageContainer)
                loadPageContainer.visibility = View.GONE
            }
        }
    }

    fun submitList(collection: List<Track>) {
        submitListInternal(collection)
    }

    @ListOperationMarker
    override fun addAllItems(collection: List<Track>): List<Track> {
        throw UnsupportedOperationException("AddAll operation not supported.")
    }

    private fun submitListInternal(collection: List<Track>) {
        // Bypasses this class's addAllItems override; tracks already present are skipped and new
        // ones are appended, not replaced.
        super.addAllItems(collection)
    }

    companion object {

        private const val VIEW_TYPE_ARTIST = 2970
    }
}
