/*
 * Presenter contract for a trial screen, adding showTrial to attach and detach.
 */
package premium.presentation

interface TrialPresenter : MvpPresenter<TrialView> {

    fun showTrial()

}
