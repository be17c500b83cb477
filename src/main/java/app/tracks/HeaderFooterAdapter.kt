/*
 * Keeps at most one header and one footer view, and moves the header and footer rows as the list
 * scrolls. When the adapter is attached to a RecyclerView, it registers a scroll listener. On each
 * scroll event, the listener works out a distance from the list's vertical scroll offset, range
 * and extent, and hands it to applyClipOffset, which shifts the stored container. The containers
 * are created and stored only in onCreateHolder for the two pseudo view types, so scroll events
 * skip them until those rows have been created. Header movement is on by default and footer
 * movement is off.
 */
package app.tracks

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.adapters.utils.ClipContainer
import app.startup.DimensionUtils

abstract class HeaderFooterAdapter<T, VH : RecyclerView.ViewHolder> : SectionedHeaderFooterAdapter<T, VH>() {
    private var headerContainer: ClipContainer? = null
    private var footerContainer: ClipContainer? = null
    private var isFooterEnabled = false
    private var isHeaderEnabled = true

    // Moves the container by half of the scrolled distance; the footer moves the opposite way.
    private fun applyClipOffset(pos: Float, container: ClipContainer, isFooter: Boolean) {
        // Example: a distance of 200 gives 100 for the header and -100 for the footer.
        var offset = pos * 0.5f
        if (isFooter) {
            offset = -offset
        }
        container.translationY = offset
        container.setOffset(DimensionUtils.convert(offset))
        // Asks the container to redraw so its new offset shows.
        container.invalidate()
    }

    override fun addHeader(header: View) {
        // Removes the current first header before adding the new one, so at most one header
        // exists.
        if (getHeaderCount() != 0) removeHeader(getHeader(0))
        super.addHeader(header)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Adds a new listener on each attach call.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (isHeaderEnabled) {
                    val container = headerContainer
                    // The header distance is how far the list has scrolled from its top.
                    container?.let { applyClipOffset(recyclerView.computeVerticalScrollOffset().toFloat(), it, false) }
                }
                if (isFooterEnabled) {
                    val container = footerContainer
                    container?.let {
                        // The footer distance is the scroll space left below the viewport: range
                        // minus (extent plus offset). Example: range 2000, extent 800 and offset
                        // 900 give 300, so the footer moves by -150. At the bottom the distance is
                        // 0 and the footer is not translated.
                        applyClipOffset((recyclerView.computeVerticalScrollRange() - (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset())).toFloat(), it, true)
                    }
                }
            }
        })
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): VH {
        return when (viewType) {
            PSEUDO_TYPE_HEADER -> {
                // Each new header holder replaces the stored reference, so scroll offsets reach
                // only the most recently created container.
                val headerContainer = ClipContainer(parent.context, isHeaderEnabled, false)
                this.headerContainer = headerContainer
                applyLayoutParams(headerContainer)
                // The cast to VH is unchecked, so VH must accept an EmptyViewHolder.
                SectionedHeaderFooterAdapter.EmptyViewHolder(headerContainer) as VH
            }
            PSEUDO_TYPE_FOOTER -> {
                val footerContainer = ClipContainer(parent.context, isFooterEnabled, true)
                this.footerContainer = footerContainer
                applyLayoutParams(footerContainer)
                SectionedHeaderFooterAdapter.EmptyViewHolder(footerContainer) as VH
            }
            else -> createTypedViewHolder(parent, viewType)
        }
    }

    override fun addFooter(footer: View) {
        // Follows the same single-footer rule as addHeader.
        if (getFooterCount() == 0) super.addFooter(footer) else {
            removeFooter(getFooter(0))
            super.addFooter(footer)
        }
    }

    companion object {
        /**
         * These values must not match any view type a subclass returns, or its rows would be built
         * as header or footer containers.
         */
        private const val PSEUDO_TYPE_HEADER = 7898
        private const val PSEUDO_TYPE_FOOTER = 7899
    }
}
