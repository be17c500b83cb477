package com.app.ui.fragments

import android.os.Bundle
import com.app.ui.activity.BaseFragmentActivity
import net.solnoto.mobile.ui.player.MiniPlayerView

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
}
