/*
 * Base holder for navigation menu rows: bind remembers the item's navId, highlights the icon and
 * root when that id equals the current selection, and sets the title. A click anywhere on the row
 * sends that navId to the optional listener through onRowClick.
 */
package app.ui2

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.navigation_view.NavigationViewController
import app.navigation_view.NavigationViewItemModel
import free.solnoto.net.R

open class MenuViewHolder(
    itemView: View,
    private val itemClickListener: NavigationViewController.OnMenuItemClickListener? = null
) : RecyclerView.ViewHolder(itemView) {
    // Stays -1 until an item has been bound; clicks are ignored until then.
    private var selectedIndex: Int = -1
    private val titleView: TextView? = itemView.findViewById(R.id.menurow_title)
    private val iconView: AppCompatImageView? = itemView.findViewById(R.id.iconView)
    private val rootView = itemView.findViewById<View>(R.id.root)

    init {
        itemView.setOnClickListener { view -> onRowClick(this, view) }
    }

    open fun bind(
        model: NavigationViewItemModel,
        currentSelectedIndex: Int
    ) {
        selectedIndex = model.navId

        // Both branches set the flag because holders are recycled, and a reused row would
        // otherwise keep a stale highlight. With currentSelectedIndex 3, only a row bound to navId
        // 3 is highlighted.
        if (currentSelectedIndex == selectedIndex) {
            iconView?.isSelected = true
            rootView?.isSelected = true
        } else {
            iconView?.isSelected = false
            rootView?.isSelected = false
        }

        titleView?.text = model.title
    }

    companion object {
        @JvmStatic
        fun onRowClick(
            menuViewHolder: MenuViewHolder,
            view: View
        ) {
            val selectedIndex = menuViewHolder.selectedIndex
            if (selectedIndex != -1) {
                menuViewHolder.itemClickListener?.onItemClick(selectedIndex)
            }
        }
    }
}
