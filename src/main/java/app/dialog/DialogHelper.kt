package app.dialog

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import ads.rewarded2.RewardedVideoDialog
import navigation.ActivityNavigator

/**
 * The constraint dialog's click router (ModuleFactory.newHelper): the subscription leads to the
 * premium screen, the rewarded offer to the ads feature's rewarded video dialog.
 */
class DialogHelper : DialogClickListener {

    override fun onSubscribeClicked(activity: Activity) {
        ActivityNavigator.open(activity)
    }

    override fun onRewardedClicked(activity: Activity) {
        (activity as? FragmentActivity)?.let { RewardedVideoDialog.create().showDialog(it.supportFragmentManager) }
    }
}
