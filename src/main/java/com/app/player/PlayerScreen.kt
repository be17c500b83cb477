package com.app.player

import android.view.View
import android.view.ViewGroup
import analytics2.EventLogger
import com.app.App
import com.app.ui.activity.BaseFragmentActivity

/** The player screen's banner place: the ads' banner is shown in [root]. */
internal fun BaseFragmentActivity.initBanner(root: ViewGroup) {
    setAdPlace(root)
}

/** Hides the banner place while the lyrics panel covers the screen. */
internal fun BaseFragmentActivity.hideBanner() {
    adPlace?.visibility = View.GONE
}

/** The app's event log, when the screen runs in the app. */
internal fun BaseFragmentActivity.getEventLogger(): EventLogger? = (application as? App)?.getEventLogger()

/** Stops what the music service plays, before a file opened with the player is loaded. */
internal fun App.stopPlayback() {
    appComponent.musicServiceConnection.transportControls?.pause()
}
