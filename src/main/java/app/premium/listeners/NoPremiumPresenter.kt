package app.premium.listeners

import app.logging3.Logger2 as Logger
import app.premium.domain.PremiumTimeLeftSource
import app.premium.domain.ServerCallbackUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import premium.presentation.DurationUnits
import premium.presentation.OfferPresenter
import premium.presentation.OfferView

/**
 * The free premium offer (premium for a rewarded ad) to someone signed in without premium: on
 * attach it hands the person's id to the ad network for its reward callback, and shows how many
 * hours the offer gives. A failed hand-over is logged; the offer still shows.
 */
class NoPremiumPresenter(
    private val updateServerToServerCallbackUseCase: ServerCallbackUseCase,
    private val getPremiumDurationUseCase: PremiumTimeLeftSource,
    private val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main),
) : OfferPresenter {

    private var view: OfferView? = null

    override fun attachView(view: OfferView) {
        this.view = view
        coroutineScope.launch(CoroutineExceptionHandler { _, error -> handleError(this, error) }) {
            updateServerToServerCallbackUseCase()
        }
        showOffer()
    }

    override fun detachView() {
        view = null
        coroutineScope.coroutineContext.cancelChildren()
    }

    /** Whole hours, truncated. */
    override fun showOffer() {
        val hours = DurationUnits.toUnit(getPremiumDurationUseCase(), DurationUnits.TimeUnit.HOUR).toInt()
        view?.showOfferDuration(hours)
    }

    override fun onClosed() {
        view?.hideOffer()
    }

    companion object {
        private const val TAG = "NoPremiumPresenter"

        @JvmStatic
        fun handleError(presenter: NoPremiumPresenter, error: Throwable) {
            Logger.logException(TAG, error)
        }
    }
}
