/*
 * Feeds the side menu's RecyclerView with rows that the controller builds from the menu titles.
 * Each row's navId chooses a view type in getItemViewType. onCreateViewHolder then inflates the
 * matching layout and holder for that type, passing in the click, login and person-info
 * collaborators. The list is filled through addItem and clear, neither of which sends a change
 * notification, so whoever fills it must notify afterwards. On every bind, the holder also
 * receives the value returned by the MenuItemCounter, which the controller answers with its
 * selected index.
 */
package app.navigation_view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.authorization.personinfo.PersonInfoInteractor
import app.ui2.AnimatedTitleViewHolder
import app.ui2.LoginMenuViewHolder
import app.ui2.MenuViewHolder
import app.ui2.NightThemeViewHolder
import app.ui2.RightSideViewHolder
import free.solnoto.net.R
import navigation.MenuItemCounter

class NavigationViewAdapter(
    private val onMenuItemClick: NavigationViewController.OnMenuItemClickListener,
    private val onLoginClick: LoginMenuViewHolder.LoginClickListener,
    private val selectedItemDataSource: MenuItemCounter,
    private val personInfoInteractor: PersonInfoInteractor,
) : RecyclerView.Adapter<MenuViewHolder>() {

    /**
     * Holds only the enabled rows, in title order. Positions here differ from navIds once an item
     * is skipped: with title 2 disabled, position 2 holds navId 3.
     */
    private val items = mutableListOf<NavigationViewItemModel>()

    /**
     * Appends without notifying; the controller's refreshItems calls notifyDataSetChanged once the
     * whole rebuild is done.
     */
    fun addItem(itemModel: NavigationViewItemModel) {
        items.add(itemModel)
    }

    fun clear() {
        items.clear()
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        // The counter is read on every bind, so a full redraw after the selection changes passes
        // the new value to every visible holder.
        holder.bind(items[position], selectedItemDataSource.countItems())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // The audio ads row uses the shared right-side row layout, with the ads label inflated
            // as its left view.
            MENU_VIEW_TYPE_RIGHT_VIEW_SONGS_ICON -> {
                val rightSideView =
                    inflater.inflate(R.layout.navigation_view_row_right_view, parent, false)
                val leftSideView =
                    inflater.inflate(R.layout.navigation_view_ads_label, parent, false)

                return RightSideViewHolder(
                    rightSideView,
                    leftSideView,
                    onMenuItemClick
                )
            }
            // Uses the same right-side row, but its left view is the icon layout with the upgrade
            // drawable set on it.
            MENU_VIEW_TYPE_RIGHT_VIEW_NOTIFICATION_ICON -> {
                val rightSideView =
                    inflater.inflate(R.layout.navigation_view_row_right_view, parent, false)

                val leftSideView =
                    inflater.inflate(R.layout.navigation_view_icon, parent, false) as FrameLayout
                // Creating this row throws if the icon layout has no ImageView with the id icon.
                val iconView = leftSideView.findViewById<View>(R.id.icon) as ImageView
                iconView.setImageResource(R.drawable.ic_navigation_view_upgrade)

                return RightSideViewHolder(
                    rightSideView,
                    leftSideView,
                    onMenuItemClick,
                )
            }
            MENU_VIEW_TYPE_SIMPLE -> {
                MenuViewHolder(
                    inflater.inflate(R.layout.navigation_view_row, parent, false),
                    onMenuItemClick
                )
            }
            MENU_VIEW_TYPE_HOME -> {
                MenuViewHolder(
                    inflater.inflate(R.layout.navigation_view_home, parent, false),
                    onMenuItemClick
                )
            }
            // The main item reuses the plain row layout but binds it through the animated title
            // holder.
            MENU_VIEW_TYPE_ANIMATED_TITLE -> {
                AnimatedTitleViewHolder(
                    inflater.inflate(R.layout.navigation_view_row, parent, false),
                    onMenuItemClick
                )
            }
            // The login row receives the login listener and the person info interactor instead of
            // the menu click listener.
            MENU_VIEW_TYPE_LOGIN -> {
                LoginMenuViewHolder(
                    inflater.inflate(R.layout.navigation_view_login_btn, parent, false),
                    onLoginClick,
                    personInfoInteractor = personInfoInteractor
                )
            }
            MENU_VIEW_TYPE_THEME_CHANGER -> {
                NightThemeViewHolder(
                    inflater.inflate(R.layout.navigation_view_theme_changer, parent, false),
                    onMenuItemClick
                )
            }
            else -> {
                // Any unknown view type falls back to the plain row, the same as
                // MENU_VIEW_TYPE_SIMPLE.
                MenuViewHolder(
                    inflater.inflate(R.layout.navigation_view_row, parent, false),
                    onMenuItemClick
                )
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Chooses the layout by navId, which is the row's index in the full title list, not by adapter
     * position. For example, navId 4 gives type 1 (the ads label row), and navId 7 gives the
     * simple type 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].navId) {
            NAV_ID_MAIN -> MENU_VIEW_TYPE_ANIMATED_TITLE
            NAV_ID_LOGIN -> MENU_VIEW_TYPE_LOGIN
            NAV_ID_THEME_CHANGER -> MENU_VIEW_TYPE_THEME_CHANGER
            NAV_ID_HOME -> MENU_VIEW_TYPE_HOME
            NAV_ID_AUDIO_ADS -> MENU_VIEW_TYPE_RIGHT_VIEW_SONGS_ICON
            else -> MENU_VIEW_TYPE_SIMPLE
        }
    }

    /**
     * View types only need to differ from one another. NavIds must match the title indexes the
     * controller assigns, so the two sets of numbers overlap without being related: navId 5 maps
     * to type 5, but navId 4 maps to type 1.
     */
    companion object {
        private const val MENU_VIEW_TYPE_SIMPLE: Int = 0
        private const val MENU_VIEW_TYPE_RIGHT_VIEW_NOTIFICATION_ICON: Int = 2
        private const val MENU_VIEW_TYPE_RIGHT_VIEW_SONGS_ICON: Int = 1
        private const val MENU_VIEW_TYPE_ANIMATED_TITLE: Int = 5
        private const val MENU_VIEW_TYPE_LOGIN: Int = 3
        private const val MENU_VIEW_TYPE_HOME: Int = 4
        private const val MENU_VIEW_TYPE_THEME_CHANGER: Int = 6

        /**
         * These are indexes into the interactor's full title array, so reordering those titles
         * changes which row gets which layout.
         */
        private const val NAV_ID_MAIN = 5
        private const val NAV_ID_LOGIN = 11
        private const val NAV_ID_THEME_CHANGER = 12

        private const val NAV_ID_AUDIO_ADS = 4
        private const val NAV_ID_HOME = 0
    }
}
