package injection

import net.solnoto.feature.ads.implementation.ui.FenveliaDialogActivity

/**
 * Fills the audio ad screen's presenter.
 */
fun interface FenveliaDialogInjector {
    fun inject(activity: FenveliaDialogActivity)
}
