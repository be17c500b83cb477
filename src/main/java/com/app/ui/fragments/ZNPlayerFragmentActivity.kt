package com.app.ui.fragments

import android.os.Bundle
import analytics.Analytics
import com.app.App
import com.app.ui.activity.BaseFragmentActivity
import kotlinx.coroutines.flow.Flow
import net.solnoto.mobile.ui.player.MiniPlayerView
import search.SearchInfo
import utils.Utils

/**
 * Base of the screens that show the mini player at the bottom.
 */
abstract class ZNPlayerFragmentActivity : BaseFragmentActivity() {

    /** The screen's mini player; screens without one leave it null. */
    open val miniPlayerView: MiniPlayerView?
        get() = null

    private var coreReady = false

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (!coreReady) {
            coreReady = true
            onCoreReady()
        }
    }

    /** Called once, after the screen's layout is set up. */
    protected open fun onCoreReady() {
    }

    /** The screen's analytics: named events go to the app's event logger. */
    fun getAnalytics(): Analytics? = (application as? App)?.let { Analytics(it.analytics) }

    /** The graph's event logger; null when the Application is not the app's. */
    val eventLogger: analytics2.EventLogger?
        get() = (application as? App)?.getEventLogger()

    /** The feed the screen follows (its news and the last search); screens without one leave it null. */
    open fun getFeedViewModel(): FeedViewModel? = null

    /** Told when the screen's pager moves to another page; screens without one leave it null. */
    open fun getPageChangeHandler(): PageChangeHandler? = null

    /** The side drawer opened: the keyboard goes, so that it doesn't cover the menu. */
    fun handleDrawerOpened() {
        currentFocus?.let { Utils.hideKeyboard(it) }
    }

    /** The side drawer closed: the options menu is built again for what the screen now shows. */
    fun handleDrawerClosed() {
        invalidateOptionsMenu()
    }

    interface FeedViewModel {
        /** The last search made, for the offer to resume it. */
        fun getSearchInfoFlow(): Flow<SearchInfo?>

        fun refresh()
    }

    interface PageChangeHandler {
        fun onPageChanged(isPageSwitch: Boolean)
    }
}
