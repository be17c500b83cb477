/*
 * Lays out a RecyclerView list as header views, then data items interleaved with section-title
 * rows, then footer views, and maps each adapter position back to one of these parts. Section
 * titles are keyed by position counted after the headers, so toItemIndex subtracts the titles that
 * come before a data slot, and binding then subtracts the header count to reach an index into
 * items. Header and footer views are supplied by callers and moved into FrameLayout holders at
 * bind time, titles use a fixed layout, and data rows come from the subclass's layout, holder and
 * bind hooks. The layout manager is captured on first attachment and decides layout params and
 * grid span sizes.
 */
package app.tracks

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.network.TrackIdResolver
import free.solnoto.net.R
import net.solnoto.core.model.Track

abstract class SectionedHeaderFooterAdapter<T, VH : RecyclerView.ViewHolder> :
    BaseRecyclerAdapter<VH>(), TrackIdResolver {

    /**
     * Set only on first attachment; while null, applyLayoutParams uses wrap_content both ways and
     * getSpanCount returns 1.
     */
    private var layoutManager: RecyclerView.LayoutManager? = null
    private val headers: MutableList<View> = ArrayList()
    private val footers: MutableList<View> = ArrayList()
    /**
     * After replaceItemsList this is the caller's own list, so mutations made here and by the
     * caller are seen by both.
     */
    var items: ArrayList<T> = ArrayList()
        private set
    /**
     * Keys are positions counted after the headers in the combined title-and-data sequence;
     * SparseArray keeps keys in ascending order, which toItemIndex relies on.
     */
    private val sectionTitles: SparseArray<String> = SparseArray()

    /**
     * Passing items itself returns it unchanged and sends no notification; otherwise the list is
     * emptied and refilled through addAllItems, which drops duplicates and redraws the whole list.
     */
    fun replaceItems(newItems: List<T>): List<T> {
        return if (items.size == 0) {
            addAllItems(newItems)
        } else {
            if (items !== newItems) {
                items.clear()
                return addAllItems(newItems)
            }
            items
        }
    }

    open fun addFooter(footer: View) {
        if (!footers.contains(footer)) {
            footers.add(footer)
            // Footers come last, so the new footer is announced at the final adapter position.
            notifyItemInserted(itemCount - 1)
        }
    }

    protected open fun getDataItemType(position: Int): Int {
        return VIEW_TYPE_DATA
    }

    protected fun applyLayoutParams(viewGroup: ViewGroup) {
        val manager = layoutManager
        // GridLayoutManager extends LinearLayoutManager, so grids also take this branch; a
        // staggered grid or a missing manager gets wrap_content in both directions.
        val params = if (manager is LinearLayoutManager) {
            if (manager.orientation == LinearLayoutManager.VERTICAL) {
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            } else {
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        } else {
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        viewGroup.layoutParams = params
    }

    open fun replaceItemsList(newItems: ArrayList<T>) {
        // Takes the reference without copying or notifying, so the caller must refresh the list
        // itself.
        items = newItems
    }

    @CallSuper
    open fun clear() {
        // Assigns a fresh list rather than clearing, so a list handed in through replaceItemsList
        // keeps its contents.
        items = ArrayList()
        notifyDataSetChanged()
    }

    open fun insertItem(position: Int, item: T) {
        if (!items.contains(item)) {
            items.add(position, item)
            // Offsets by headers only; the range change re-announces every item from the insert
            // point to the end so their bound positions refresh.
            notifyItemInserted(getHeaderCount() + position)
            notifyItemRangeChanged(getHeaderCount() + position, items.size - position)
        }
    }

    /**
     * Resolves the data item index of the track with the given id.
     * @return -1 - track not found.
     */
    override fun resolveTrackId(trackId: Long?): Int {
        if (trackId == null) return -1
        // A subclass may count more rows than items holds; getItem then returns null, which fails
        // the Track check, so only real tracks can match.
        val dataCount = getDataCount()
        for (pos in 0 until dataCount) {
            val item = getItem(pos)
            if (item is Track) {
                if (item.version == trackId) {
                    return pos
                }
            }
        }
        return -1
    }

    fun insertHeader(header: View) {
        if (!headers.contains(header)) {
            // Goes to the front, unlike addHeader, so the new header becomes adapter position 0.
            headers.add(0, header)
            notifyDataSetChanged()
        }
    }

    /**
     * If the item is absent, indexOf gives -1 and nothing is removed or notified.
     */
    open fun removeItem(item: T) {
        val position = items.indexOf(item)
        if (position == -1) return
        items.remove(item)
        notifyItemRemoved(getHeaderCount() + position)
    }

    fun removeFooter(footer: View) {
        if (footers.contains(footer)) {
            footers.remove(footer)
            notifyDataSetChanged()
        }
    }

    open fun addAllItems(collection: List<T>): List<T> {
        // Iterates a copy, so passing items itself is allowed; each element is added only if not
        // already present, which also drops repeats within the collection.
        for (item in collection.toList()) {
            if (!items.contains(item)) {
                items.add(item)
            }
        }
        notifyDataSetChanged()
        return items
    }

    open fun getItem(position: Int): T? {
        // Out-of-range indexes, negative ones included, give null instead of throwing.
        return if (position in items.indices) {
            items[position]
        } else null

    }

    fun getItems(): List<T> = items

    open fun addHeader(header: View) {
        if (!headers.contains(header)) {
            headers.add(header)
            notifyDataSetChanged()
        }
    }

    fun removeHeader(header: View) {
        if (headers.contains(header)) {
            headers.remove(header)
            notifyDataSetChanged()
        }
    }

    fun getHeader(location: Int): View {
        return headers[location]
    }

    fun getFooter(location: Int): View {
        return footers[location]
    }

    fun getHeaderCount(): Int {
        return headers.size
    }

    open fun getDataCount(): Int {
        return items.size
    }

    fun getFooterCount(): Int {
        return footers.size
    }

    fun getSectionTitleCount(): Int {
        return sectionTitles.size()
    }

    override fun getContentItemCount(): Int {
        // Each section title occupies a row of its own between the headers and the footers.
        return getHeaderCount() + getDataCount() + getSectionTitleCount() + getFooterCount()
    }

    override fun getContentItemViewType(position: Int): Int {
        return when {
            isHeaderPosition(position) -> VIEW_TYPE_HEADER
            isSectionTitlePosition(position) -> VIEW_TYPE_TITLE
            isFooterPosition(position) -> VIEW_TYPE_FOOTER
            else -> {
                // The lookup gets the title-adjusted position, which still includes the header
                // offset; types equal to the header or footer ids are rejected because
                // onCreateContentViewHolder would give them an empty FrameLayout holder.
                getDataItemType(toItemIndex(position)).also {
                    if (it == VIEW_TYPE_HEADER || it == VIEW_TYPE_FOOTER) {
                        throw IllegalArgumentException("Item type cannot equal $VIEW_TYPE_HEADER or $VIEW_TYPE_FOOTER")
                    }
                }
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Only the first attachment installs the span lookup or gap strategy; attaching later to
        // another RecyclerView keeps the first manager.
        if (layoutManager == null) {
            attachLayoutManager(recyclerView.layoutManager)
        }
    }

    @LayoutRes
    protected abstract fun getLayoutRes(typeId: Int): Int

    protected abstract fun bindDataItem(viewHolder: VH, position: Int, type: Int)

    protected abstract fun createItemViewHolder(view: View, viewType: Int): VH

    protected fun createTypedViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_TITLE) {
            val titleView = inflater.inflate(R.layout.pl_header_layout, parent, false)
            // Unchecked cast: VH must accept a HeaderViewHolder whenever section titles are used.
            val titleViewHolder = HeaderViewHolder(titleView, R.id.header_text) as VH
            titleViewHolder
        } else {
            createItemViewHolder(inflater.inflate(getLayoutRes(viewType), parent, false), viewType)
        }
    }

    override fun onBindContentViewHolder(holder: VH, position: Int) {
        if (isHeaderPosition(position)) {
            val header = headers[position]
            attachViewToHolder(holder as EmptyViewHolder, header)
        } else if (this.isSectionTitlePosition(position)) {
            // Title keys are counted after headers, so only the header count is removed;
            // formatSectionTitle returns an empty string unless a subclass overrides it.
            val title: String = sectionTitles[position - getHeaderCount()]
            bindHeaderTitle(holder as HeaderViewHolder, formatSectionTitle(title))
        } else if (isFooterPosition(position)) {
            // Subtracts every row before the footers. Example: 2 headers, 5 data items and 1 title
            // put footer 0 at position 8.
            val footer = footers[position - getDataCount() - getHeaderCount() - getSectionTitleCount()]
            attachViewToHolder(holder as EmptyViewHolder, footer)
        } else {
            // Example: 1 header and titles at keys 0 and 3 make positions 1 and 4 titles; position
            // 2 maps to 1 and binds item 0, and position 5 maps to 3 and binds item 2.
            var itemPosition = position
            if (this.sectionTitles.size() > 0) {
                itemPosition = toItemIndex(position)
            }
            bindDataItem(holder, itemPosition - getHeaderCount(), getDataItemType(itemPosition))
        }
    }

    // Shifts the position back by the number of section titles placed before it.
    protected fun toItemIndex(position: Int): Int {
        val count: Int = sectionTitles.size()
        var sectionCount = 0
        var i = 0
        // Counts title keys below the position after headers; because keys ascend, the first key
        // not below it ends the loop.
        while (i < count && position - getHeaderCount() > sectionTitles.keyAt(i)) {
            ++sectionCount
            i++
        }
        return position - sectionCount
    }

    private fun isFooterPosition(position: Int): Boolean =
        footers.size > 0 && position >= getHeaderCount() + getDataCount() + getSectionTitleCount()

    private fun isHeaderPosition(position: Int): Boolean = position < headers.size

    private fun isSectionTitlePosition(position: Int): Boolean =
        sectionTitles.size() > 0 && sectionTitles.get(position - getHeaderCount(), null) != null

    override fun onCreateContentViewHolder(parent: ViewGroup, viewType: Int): VH {
        return if (viewType == VIEW_TYPE_HEADER || viewType == VIEW_TYPE_FOOTER) {
            val emptyViewHolder = FrameLayout(parent.context)
            // Header and footer rows share this empty container; the caller's view is placed
            // inside it at bind time.
            applyLayoutParams(emptyViewHolder)
            EmptyViewHolder(emptyViewHolder) as VH
        } else {
            createTypedViewHolder(parent, viewType)
        }
    }

    private fun attachViewToHolder(holder: EmptyViewHolder, view: View) {
        if (layoutManager is StaggeredGridLayoutManager) {
            val layoutParams = StaggeredGridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Full span stretches the header or footer across every column of a staggered grid.
            layoutParams.isFullSpan = true
            holder.itemView.layoutParams = layoutParams
        }

        // A View can have only one parent and addView throws if it already has one; the view may
        // still sit in a holder it was bound to earlier.
        if (view.parent != null) {
            val old = view.parent as ViewGroup
            old.removeView(view)
        }

        (holder.itemView as ViewGroup).removeAllViews()
        (holder.itemView as ViewGroup).addView(view)
    }

    protected fun getSpanSizeAt(position: Int): Int {
        // Headers and footers fill the whole row. Data looks up position minus the header count
        // without any section-title adjustment; a SpanSizeProvider item supplies its own width,
        // and any other item takes one column.
        return if (isHeaderPosition(position) || isFooterPosition(position)) {
            getSpanCount()
        } else {
            val item = getItem(position - headers.size)
            if (item is SpanSizeProvider) {
                item.spanSize2
            } else DEFAULT_COLUMN_COUNT
        }
    }

    private fun getSpanCount(): Int {
        return when (val manager = layoutManager) {
            is GridLayoutManager -> manager.spanCount
            is StaggeredGridLayoutManager -> manager.spanCount
            else -> DEFAULT_COLUMN_COUNT
        }
    }

    /**
     * Installed on a GridLayoutManager by attachLayoutManager, so the width of each row comes from
     * getSpanSizeAt.
     */
    private val spanSizeLookup: GridLayoutManager.SpanSizeLookup =
        object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return getSpanSizeAt(position)
            }
        }

    private fun bindHeaderTitle(holder: HeaderViewHolder, title: String) {
        // The title is parsed as HTML, so markup in formatSectionTitle's result shows as styled
        // text.
        holder.titleView.text = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    private fun attachLayoutManager(layoutManager: RecyclerView.LayoutManager?) {
        if (layoutManager is GridLayoutManager) {
            layoutManager.spanSizeLookup = spanSizeLookup
        } else if (layoutManager is StaggeredGridLayoutManager) {
            // Allows the staggered grid to move items between spans to close gaps.
            layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        }
        this.layoutManager = layoutManager
    }

    open fun formatSectionTitle(section: String): String {
        return ""
    }

    fun putSectionTitle(position: Int, sourceTitle: String?) {
        // Position counts after the headers in the combined title-and-data sequence; nothing is
        // notified, so callers must refresh the list.
        sectionTitles.put(position, sourceTitle)
    }

    fun clearSectionTitles() {
        if (sectionTitles.size() > 0) {
            // Sends no notification either.
            sectionTitles.clear()
        }
    }

    internal class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    internal class HeaderViewHolder(itemView: View, mTextResourceId: Int) :
        RecyclerView.ViewHolder(itemView) {
        val titleView : TextView = itemView.findViewById(mTextResourceId)

        init {
            // Placeholder text built from string resources; bindHeaderTitle replaces it whenever a
            // title is bound.
            titleView.text = itemView.context.getString(R.string.pl_search_find_header, itemView.context.getString(R.string.app_name))
        }
    }

    interface SpanSizeProvider {
        /**
         * Number of grid columns the item occupies, read by getSpanSizeAt.
         */
        val spanSize2: Int
    }

    companion object {

        /**
         * These ids must differ from one another and from every type a subclass returns from
         * getDataItemType.
         */
        private const val VIEW_TYPE_HEADER = 7898
        private const val VIEW_TYPE_FOOTER = 7899
        private const val DEFAULT_COLUMN_COUNT = 1
        private const val VIEW_TYPE_TITLE = 7897
        private const val VIEW_TYPE_DATA = 7896
    }
}
