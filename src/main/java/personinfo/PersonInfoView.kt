/*
 * The screen the presenter drives; as a LifecycleOwner it supplies the scope that logout work runs
 * in.
 */
package personinfo

import androidx.lifecycle.LifecycleOwner
import model.PersonInfo

interface PersonInfoView : LifecycleOwner {
    fun showPersonInfo(personInfo: PersonInfo)
    fun showSubscriptionStatus(isPurchased: Boolean)
    fun close()
    fun navigateToLogin()
    fun showLoading()
}
