package app.premium

import app.premium.domain.PremiumTimeLeftSource
import premium.presentation.DurationUnits
import premium.presentation.DurationUnits.TimeUnit2
import premium.presentation.TrialPresenter
import premium.presentation.TrialView

class PremiumDurationPresenterImpl(
    private val getPremiumDurationUseCase: PremiumTimeLeftSource
) : TrialPresenter {

    private var view: TrialView? = null

    /**
     * The hour count is truncated by toInt, so 90 minutes shows as 1.
     */
    private fun updateRemainingHours() {
        val duration = getPremiumDurationUseCase()
        val remainingHours=DurationUnits.convert(duration,TimeUnit2.HOUR).toInt()
        view?.showTrialDuration(remainingHours)

    }

    /**
     * The view is stored before the update so the duration reaches the newly attached view.
     */
    override fun attach(view: TrialView) {
        this.view = view
        updateRemainingHours()
    }

    override fun detach() {
        view = null
    }

    /**
     * Hides the trial view rather than showing it, and does nothing when detached.
     */
    override fun showTrial() {
        view?.hideTrial()
    }
}
