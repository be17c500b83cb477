/*
 * Trial screen contract: shows the trial duration in whole hours, or hides it.
 */
package premium.presentation

import androidx.lifecycle.LifecycleOwner

interface TrialView : LifecycleOwner {

    fun showTrialDuration(durationInHours: Int)

    fun hideTrial()

}
