/*
 * Drives the side drawer. It looks up the menu RecyclerView inside the DrawerLayout, gives it an
 * adapter, and builds rows from the interactor's titles, skipping disabled positions. While the
 * drawer's lifecycle owner is resumed, it collects the interactor's disabled-item flow and
 * rebuilds the rows on each emission. It also serves as the adapter's MenuItemCounter, answering
 * with the selected index. Selection changes and badge updates redraw the whole list rather than
 * single rows.
 */
package app.navigation_view

import android.annotation.SuppressLint
import androidx.core.view.GravityCompat
import androidx.preference.PreferenceManager
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.authorization.personinfo.PersonInfoInteractor
import app.ui2.LoginMenuViewHolder
import free.solnoto.net.R
import kotlinx.coroutines.launch
import navigation.MenuItemCounter
import navigation2.NavigationMenuInteractor
import premium.PremiumNotifyPrefs

class NavigationViewController(
    private val drawerLayout: DrawerLayout,
    onMenuItemClick: OnMenuItemClickListener,
    onLoginClickListener: LoginMenuViewHolder.LoginClickListener,
    personInfoInteractor: PersonInfoInteractor,
    private val navigationDisabledItemIndexInteractor: NavigationMenuInteractor
) : MenuItemCounter {

    private val adapter: NavigationViewAdapter
    private val recyclerView: RecyclerView

    /**
     * Holds the full title list, including disabled entries; setSelectedIndex checks its bounds
     * against this list, not against the adapter's row count.
     */
    private var titles: Array<String> = emptyArray()

    /**
     * This is an index in the full title list, not an adapter position, and it starts at 0.
     */
    private var selectedIndex = 0

    init {
        recyclerView = drawerLayout.findViewById(R.id.side_menu)

        // The adapter receives this controller as its counter before init finishes; this works
        // because countItems only reads selectedIndex, which is already 0 by then.
        adapter = NavigationViewAdapter(
            onMenuItemClick = onMenuItemClick,
            onLoginClick = onLoginClickListener,
            selectedItemDataSource = this,
            personInfoInteractor = personInfoInteractor
        )

        // Rows are built before the adapter is attached, so the first layout pass already sees the
        // full list.
        refreshItems()

        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter

        // If the drawer has no lifecycle owner at this point, no collection starts, and rows
        // change only through explicit refreshItems calls.
        drawerLayout.findViewTreeLifecycleOwner()?.lifecycle?.let { lifecycle ->
            lifecycle.coroutineScope.launch {
                // Collection stops when the lifecycle drops below RESUMED and restarts on the next
                // resume.
                lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    navigationDisabledItemIndexInteractor.updateDisabledItemStateFlow().collect {
                        refreshItems()
                    }
                }
            }
        }
    }

    // The payload is accepted but not used; the whole list is redrawn.
    private fun selectItem(navigationItemIndex: Int, payload: Any? = null) {
        navigationDisabledItemIndexInteractor.toAdjustedPosition(navigationItemIndex)
        // Every row is rebound, so each one reads countItems again and gets the current
        // selectedIndex.
        adapter.notifyDataSetChanged()
    }

    /**
     * Returns the selected index, not a count; the adapter hands this value to each holder on
     * bind.
     */
    override fun countItems(): Int = selectedIndex

    fun addDrawerListener(listener: DrawerLayout.DrawerListener) {
        drawerLayout.addDrawerListener(listener)
    }

    fun selectMainItem() {
        // Index 5 is the adapter's NAV_ID_MAIN, so this acts only while the main row is enabled.
        if (!navigationDisabledItemIndexInteractor.isDisabledPosition(5)) {
            // The animator is installed once; later calls keep the same instance.
            if (recyclerView.itemAnimator !is ItemChangeAnimator) {
                recyclerView.itemAnimator = ItemChangeAnimator()
            }
            selectItem(5, 1)
        }
    }

    fun closeDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START)
    }

    fun isDrawerOpen(): Boolean {
        return drawerLayout.isDrawerOpen(GravityCompat.START)
    }

    fun openDrawer() {
        drawerLayout.openDrawer(GravityCompat.START)
    }

    fun removeDrawerListener(listener: DrawerLayout.DrawerListener) {
        drawerLayout.removeDrawerListener(listener)
    }

    fun setSelectedIndex(index: Int) {
        // Out-of-range indexes are ignored: with 10 titles, 10 or -1 leaves the selection
        // unchanged. The bound is the full title count, so a disabled index still passes this
        // check.
        if (index < 0 || index >= titles.size) {
            return
        }

        val prevIndex = selectedIndex
        selectedIndex = index

        // Both selectItem calls rebind the whole list, first for the old index and then for the
        // new one.
        selectItem(prevIndex)

        selectItem(index)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshItems() {
        // The adapter is emptied before the titles are read and is notified only after the loop,
        // once the list has been rebuilt.
        adapter.clear()
        titles = navigationDisabledItemIndexInteractor.getMenuTitles()

        for ((index, title) in titles.withIndex()) {
            // Disabled titles are skipped but the others keep their original index as navId, so
            // with index 2 disabled the rows carry navIds 0, 1, 3 and onward.
            if (!navigationDisabledItemIndexInteractor.isDisabledPosition(index)) {
                adapter.addItem(NavigationViewItemModel(index, title))
            }
        }

        adapter.notifyDataSetChanged()
    }

    /**
     * The drawer showed the upgrade notice: it is stored as seen, so the hamburger badge goes.
     */
    fun markPremiumNotifyShown() {
        // Opens the default shared preferences from the drawer's context on each call.
        PremiumNotifyPrefs(PreferenceManager.getDefaultSharedPreferences(drawerLayout.context)).setNotifyEnabled(false)
    }

    /** Redraws the rows, so the premium row's badge follows the stored notify state. */
    @SuppressLint("NotifyDataSetChanged")
    fun updateBadge() {
        adapter.notifyDataSetChanged()
    }

    fun selectFooterItem() {
        // Index 7 goes through the same whole-list redraw; selectedIndex itself is not changed.
        selectItem(7)
    }

    /**
     * Declared as a fun interface, so callers can pass a lambda.
     */
    fun interface OnMenuItemClickListener {
        fun onItemClick(position: Int)
    }
}
