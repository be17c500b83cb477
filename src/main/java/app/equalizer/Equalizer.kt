package app.equalizer

import app.di2.AppComponentProvider
import com.app.App

/**
 * The app's one equalizer (the application graph's), reached statically by the feed's rows: they
 * make sure it exists before they bind the tracks a tap may start playing.
 */
object Equalizer {

    @JvmStatic
    fun getInstance(): equalizer.Equalizer = (App.getInstance() as AppComponentProvider).appComponent.equalizer

    /** Makes sure the equalizer exists, for callers that don't keep it. */
    @JvmStatic
    fun reset() {
        getInstance()
    }
}
