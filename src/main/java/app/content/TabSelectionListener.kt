/*
 * Passes only tab reselection events from a TabLayout on to an optional callback and leaves
 * selection and unselection unhandled. The callback is set or cleared through
 * setReselectedCallback, and while it is null, reselecting a tab has no effect.
 */
package app.content

import com.google.android.material.tabs.TabLayout

/**
 * Simple listener to add an additional action during reselection
 */
class TabSelectionListener : TabLayout.OnTabSelectedListener {
    private var reselectedCallback: TabReselectedCallback? = null

    override fun onTabReselected(tab: TabLayout.Tab) {
            reselectedCallback?.onReselected()
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        /* Unused */
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        /* Unused */
    }

    fun setReselectedCallback(callback: TabReselectedCallback?) {
        reselectedCallback = callback
    }
    interface TabReselectedCallback {
        fun onReselected()
    }
}
