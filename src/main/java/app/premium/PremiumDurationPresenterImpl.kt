/*
 * Shows the remaining premium time in whole hours on the attached view. The time-left source is
 * read once, when a view is attached. showTrial asks the view to hide its trial display.
 */
package app.premium

import app.premium.domain.PremiumTimeLeftSource
import premium.presentation.DurationUnits
import premium.presentation.TrialPresenter
import premium.presentation.TrialView

class PremiumDurationPresenterImpl(
    private val getPremiumDurationUseCase: PremiumTimeLeftSource
) : TrialPresenter {

    private var view: TrialView? = null

    private fun updateRemainingHours() {
        val duration = getPremiumDurationUseCase()
        val remainingHours=DurationUnits.toUnit(duration,DurationUnits.TimeUnit.HOUR).toInt()
        view?.showTrialDuration(remainingHours)

    }

    override fun attachView(view: TrialView) {
        this.view = view
        updateRemainingHours()
    }

    override fun detachView() {
        // Once the view is detached, later calls that go through view do nothing.
        view = null
    }

    override fun showTrial() {
        view?.hideTrial()
    }
}
