/*
 * Premium screen callbacks, one called for each PremiumState by PremiumPresenter.
 */
package premium.presentation

import androidx.lifecycle.LifecycleOwner

interface PremiumView : LifecycleOwner {

    fun showPremiumOffer()

    fun showLoading()

    fun showError()

    fun showSuccess()

    fun close()

}
