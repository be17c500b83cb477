package net.solnoto.mobile.ui.di

import com.app.player.PlayerActivity

/**
 * The player screen's injector: hands the activity its player and lyrics presenters.
 */
interface PlayerViewComponent {
    fun inject(activity: PlayerActivity)
}
