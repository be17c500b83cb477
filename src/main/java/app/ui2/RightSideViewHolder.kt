/*
 * Menu row that puts a view supplied by the caller into its right-side frame at construction;
 * binding and clicks come unchanged from MenuViewHolder.
 */
package app.ui2

import android.view.View
import android.widget.FrameLayout
import app.navigation_view.NavigationViewController
import free.solnoto.net.R

class RightSideViewHolder(
    itemView: View,
    rightView: View,
    menuItemClick: NavigationViewController.OnMenuItemClickListener
) : MenuViewHolder(itemView, menuItemClick) {
    init {
        val frameLayout = itemView.findViewById<FrameLayout>(R.id.right_side_frame)
        frameLayout.addView(rightView)
    }
}
