/*
 * Contract for the account screen presenter, covering view attachment and user actions.
 */
package personinfo

interface IPersonInfoPresenter {
    fun attachView(view: PersonInfoView)
    fun detachView()

    fun onLogoutClick()
    fun onRemoveAccountClick()
    fun checkSubscription()
    fun onLoadingRequested()
}
