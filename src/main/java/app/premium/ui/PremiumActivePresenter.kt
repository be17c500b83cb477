/*
 * Forwards the premium time left to a countdown view. Attaching stores the view and launches a
 * collection of the use case's flow on the scope, and each emitted value goes to the view.
 * Detaching drops the view and cancels that collection. The default scope pairs a SupervisorJob
 * with the main dispatcher, so a failed child does not cancel the scope.
 */
package app.premium.ui

import app.premium.domain.PremiumTimeLeftUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import premium.presentation.CountdownPresenter
import premium.presentation.CountdownView

class PremiumActivePresenter(
    private var getPremiumTimeLeftUseCase: PremiumTimeLeftUseCase,
    private val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
) : CountdownPresenter {

    private var view: CountdownView? = null
    private var timeLeftJob: Job? = null

    override fun attachView(view: CountdownView) {
        this.view = view
        // Each attach launches a new collection and replaces the stored job, so attach and detach
        // calls are expected to alternate.
        timeLeftJob = coroutineScope.launch {
            getPremiumTimeLeftUseCase().collect { showTimeLeft(it) }
        }
    }

    override fun detachView() {
        view = null
        timeLeftJob?.cancel()
        timeLeftJob = null
    }

    private fun showTimeLeft(timeLeft: Long) {
        // A value that arrives while no view is attached is dropped.
        view?.showCountdown(timeLeft)
    }
}
