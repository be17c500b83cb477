/*
 * Shows tracks in a sectioned RecyclerView, optionally with two extra rows: a DorveLio information
 * row fixed at position 0 and an online search row at a position the caller chooses. getDataCount
 * and getDataItemType put these rows on top of the base adapter's tracks. When a track is bound,
 * toDataPosition shifts the position back past any extra row above it. The DorveLio row counts
 * only while the prefs allow it, and that check is repeated in the count, type, binding and
 * mapping code so they agree. Clearing either section nulls it and forces a full refresh.
 */
package app.tracks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.network.AdvertisingProvider
import app.ui.TrackCombinedListener
import com.app.model.BaseViewHolder
import free.solnoto.net.R
import net.solnoto.core.model.Track

open class TrackSectionAdapter(
    private val trackItemClickListener: TrackCombinedListener?,
    private val trackArrayAdapterDependencies: TrackArrayAdapterDependencies
) :
    SectionedHeaderFooterAdapter<Track, RecyclerView.ViewHolder>(), AdvertisingProvider {

    /**
     * Null means no DorveLio row. It is set by showDorveLioSection and cleared by
     * clearDorveLioSection, which the row's own holder can also trigger.
     */
    private var dorveLioSection: DorveLioInformationSection? = null
    /**
     * Null means no online search row. Its position is a data position that counts the DorveLio
     * row when that row is shown.
     */
    private var onlineSearchSection: OnlineSearchSection? = null
    private val needToShowDorveLioInfo = trackArrayAdapterDependencies.isNeedToShowDorveLioInfoUseCase
    /**
     * Passed to each track holder when it is bound. Changing it sends no notify, so rows already
     * on screen keep the old value until they are rebound.
     */
    private var isDorveLioVisible: Boolean = false

    init {
        setHasStableIds(true)
    }

    // Maps an adapter position to a track position, skipping the inserted section row.
    private fun toDataPosition(position: Int): Int {
        val dorveLioSectionPosition = dorveLioSection?.position
        val onlineSearchSectionPosition = onlineSearchSection?.position

        // The daily-playlist row counts only while the prefs still allow it to show, so the shift
        // matches getDataCount; each row above the position subtracts one.
        var dataPosition = position
        if (dorveLioSectionPosition != null && position > dorveLioSectionPosition && needToShowDorveLioInfo.isNeedToShowDorveLioInfo()) {
            dataPosition -= 1
        }
        // Example: with the DorveLio row at 0 and the search row at 5, adapter position 7 becomes
        // 6 and then track 5.
        if (onlineSearchSectionPosition != null && position > onlineSearchSectionPosition) {
            dataPosition -= 1
        }
        return dataPosition
    }

    private fun isEmptyType(position: Int, dataType: Int): Boolean {

        return false
    }

    /**
     * True only when both the type and the stored position match; the same type at any other
     * position falls through to track binding.
     */
    private fun isDorveLioType(position: Int, dataType: Int): Boolean {
        if (dataType == TRACK_WELMETIX_TYPE) {
            dorveLioSection?.let {
                if (position == it.position) {
                    return true
                }
            }
        }
        return false
    }

    private fun isOnlineSearchType(position: Int, dataType: Int): Boolean {
        if (dataType == TRACK_ONLINE_SEARCH_TYPE) {
            onlineSearchSection?.let {
                if (position == it.position) {
                    return true
                }
            }
        }
        return false
    }

    private fun bindEmptyViewHolder(viewHolder: RecyclerView.ViewHolder) {
    }

    private fun bindTrackViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as? BaseViewHolder)?.let { baseViewHolder ->
            val positionData = toDataPosition(position)
            // The ?.let leaves the holder unbound when getItem returns null.
            getItem(positionData)?.let {
                // The holder receives the track-list index, not the adapter position.
                baseViewHolder.bindTrackData(
                    it, positionData,
                    isDorveLioVisible,
                    trackArrayAdapterDependencies.trackConstraintHelper,
                    trackItemClickListener
                )
            }
        }

    }

    private fun bindDorveLioViewHolder(viewHolder: RecyclerView.ViewHolder) {
        dorveLioSection?.let { dorveLioSection ->
            val isColdPlaylist = dorveLioSection.isColdPlaylist
            (viewHolder as? DorveLioViewHolder)?.bind(isColdPlaylist)

        }
    }

    private fun bindOnlineSearchViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // Copied to a local so both arguments come from the same section object; with no section
        // both arguments are null.
        val section = onlineSearchSection
        (viewHolder as? OnlineSearchViewHolder)?.bind(
            section?.searchQuery,
            section?.isEmptyOfflineSearch
        )
    }

    fun setDorveLioVisible(visible: Boolean) {
        isDorveLioVisible = visible
    }

    override fun getDataItemType(position: Int): Int {
        // The daily-playlist row is only ever placed at 0 (showDorveLioSection), so only
        // position 0 is checked.
        if (position == 0) {
            if (dorveLioSection != null && needToShowDorveLioInfo.isNeedToShowDorveLioInfo()) {
                return TRACK_WELMETIX_TYPE
            }
        }

        // Checked after the DorveLio row, so if both rows sat at 0 while the DorveLio row shows,
        // position 0 is the DorveLio row.
        onlineSearchSection?.let {
            if (it.position == position)
                return TRACK_ONLINE_SEARCH_TYPE
        }

        return super.getDataItemType(position)
    }

    override fun getDataCount(): Int {
        var dataItemCount = super.getDataCount()

        // Each shown extra row adds one; for example, 10 tracks with both rows give 12.
        if (dorveLioSection != null && needToShowDorveLioInfo.isNeedToShowDorveLioInfo())
            dataItemCount += 1

        if (onlineSearchSection != null) {
            dataItemCount += 1
        }

        return dataItemCount
    }

    override fun getLayoutRes(dataType: Int): Int {
        return when (dataType) {
            TRACK_WELMETIX_TYPE -> R.layout.welmetix_information_row
            TRACK_ONLINE_SEARCH_TYPE -> R.layout.online_search_row
            TRACK_ARTIST_TYPE ->
                R.layout.search_artist_row
            else -> R.layout.track_item
        }
    }

    override fun bindDataItem(viewHolder: RecyclerView.ViewHolder, position: Int, dataType: Int) {
        // Special rows are tested first; every other type, including artist rows, goes through
        // track binding.
        when {
            isEmptyType(position, dataType) -> bindEmptyViewHolder(viewHolder)
            isDorveLioType(position, dataType) && needToShowDorveLioInfo.isNeedToShowDorveLioInfo() -> bindDorveLioViewHolder(
                viewHolder
            )
            isOnlineSearchType(position, dataType) -> bindOnlineSearchViewHolder(viewHolder)
            else -> {
                bindTrackViewHolder(viewHolder, position)
            }
        }
    }

    override fun clear() {
        // The two clear helpers below each call notifyDataSetChanged again, so one clear causes
        // three full refreshes.
        super.clear()
        notifyDataChanged()
        clearDorveLioSection()
        clearOnlineSearchSection()
    }


    override fun createItemViewHolder(view: View, dataType: Int): RecyclerView.ViewHolder {
        return when (dataType) {
            TRACK_ARTIST_TYPE ->
                SearchArtistViewHolder(view)
            TRACK_WELMETIX_TYPE ->
                DorveLioViewHolder(view) { clearDorveLioSection() }
            TRACK_ONLINE_SEARCH_TYPE ->
                OnlineSearchViewHolder(view)
            else -> BaseViewHolder(view)
        }
    }

    override fun getItemId(position: Int): Long {
        // Ids are just positions, so with stable ids on, RecyclerView treats whatever sits at a
        // position as the same item.
        return position.toLong()
    }

    fun showDorveLioSection(isColdPlaylist: Boolean) {
        // Always placed at 0, which getDataItemType and toDataPosition rely on. No notify is sent
        // here, so the list must be refreshed separately for the row to appear.
        dorveLioSection = DorveLioInformationSection(0, isColdPlaylist)
    }

    fun showOnlineSearchSection(position: Int, searchQuery: String?, isEmptyOfflineSearch: Boolean) {
        // No notify is sent here either. The position is in data positions, so it counts the
        // DorveLio row when that row is shown.
        onlineSearchSection = OnlineSearchSection(position, searchQuery, isEmptyOfflineSearch)
    }

    override fun getAdvertisingConfig(): AdvertisingAdapterDependencies {
        return trackArrayAdapterDependencies.advertisingAdapterDependencies
    }


    data class DorveLioInformationSection(val position: Int, val isColdPlaylist: Boolean)
    data class OnlineSearchSection(val position: Int, val searchQuery: String?, val isEmptyOfflineSearch: Boolean)

    companion object {
        /**
         * View type ids for artist and extra rows; getLayoutRes and createItemViewHolder treat any
         * other type as a plain track row.
         */
        private const val TRACK_ARTIST_TYPE = 2970
        private const val TRACK_WELMETIX_TYPE = 3045
        private const val TRACK_ONLINE_SEARCH_TYPE = 3169
    }

    fun notifyDataChanged() {
        notifyDataSetChanged()
    }

    fun clearDorveLioSection() {
        dorveLioSection = null
        notifyDataSetChanged()
    }

    fun clearOnlineSearchSection() {
        onlineSearchSection = null
        notifyDataSetChanged()
    }
}
