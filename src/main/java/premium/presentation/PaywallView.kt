/*
 * Paywall screen contract: a lifecycle owner with a single render callback.
 */
package premium.presentation

import androidx.lifecycle.LifecycleOwner

interface PaywallView : LifecycleOwner {

    fun render()

}
