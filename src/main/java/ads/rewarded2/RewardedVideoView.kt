/*
 * Actions the presenter calls on the rewarded video dialog, plus its host activity.
 */
package ads.rewarded2

import androidx.fragment.app.FragmentActivity

interface RewardedVideoView {

    fun showProgress()

    fun hideProgress()

    fun close()

    fun showErrorDialog()

    fun getActivity() : FragmentActivity?
}
