package injection

import ads.rewarded2.RewardedVideoDialog
import net.solnoto.feature.ads.implementation.ui.FenveliaDialogActivity

/**
 * Fills the presenters of the ads feature's screens: the audio ad screen and the rewarded video
 * dialog.
 */
internal interface AdsFeatureInjector {

    fun inject(activity: FenveliaDialogActivity)

    fun inject(dialog: RewardedVideoDialog)
}
