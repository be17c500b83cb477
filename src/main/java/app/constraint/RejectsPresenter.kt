/*
 * Drives a constraints dialog through a RejectsView. attach stores the view, shows a loading state
 * and collects the first ConstraintState from rejectNotifierInteractor in the view's
 * lifecycleScope. ConstraintsCollector turns that state into view calls, and load errors are
 * routed by their message string. Toggling the explanation runs the same flow again with
 * ExplanationCollector to show a subtitle. Every view call goes through the nullable view, so
 * callbacks after detach do nothing.
 */
package app.constraint

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.constraints.ConstraintState
import app.dialog.ConstraintsDialogPresenter
import app.dialog.MessageTextSource
import app.player.Player as RejectNotifierInteractor
import app.domain.RewardedButtonUseCase
import app.logging3.Closable
import app.logging3.StringUtils
import app.view.DialogView
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class RejectsPresenter(
    private val rejectNotifierInteractor: RejectNotifierInteractor,
    private val constraintsDescriptionFactory: MessageTextSource,
    private val rewardedButtonUseCase: RewardedButtonUseCase
) : ConstraintsDialogPresenter {

    private var view: RejectsView? = null

    /**
     * Holds only the latest launch; loadConstraints and showExplanation both overwrite it, so
     * detach cancels only the most recent one.
     */
    private var constraintsJob: Job? = null

    /**
     * An exact string match on the message; showErrorMessage checks the same literal.
     */
    private fun isOfflineError(error: Throwable): Boolean {
        return error.message == "offline_zaes"
    }

    private fun loadConstraints() {
        // The coroutine is tied to the view's lifecycle as well as to detach; with no view,
        // nothing launches and the job becomes null.
        constraintsJob = view?.lifecycleScope?.launch {
            rejectNotifierInteractor.invoke()
                .onStart {
                    view?.showLoading()
                }
                .take(1)
                .catch { error ->
                    view?.showLoadError()
                    // catch sees upstream failures, including those from onStart, but not
                    // exceptions thrown inside the collector.
                    handleLoadError(error)
                }
                .collect(ConstraintsCollector())
        }
    }

    private fun handleLoadError(error: Throwable) {
        view?.let { view ->
            val message = error.message
            // A null or blank message gets no reaction beyond showLoadError.
            if (!StringUtils.isNullOrBlank(message)) {
                showErrorMessage(message, view)
            }
        }
    }

    private fun showErrorMessage(
        message: String?,
        view: RejectsView
    ) {
        // Unknown messages fall through to the same connection error as "connection_problem".
        when (message) {
            "no_internet_connection" -> view.showNoInternet()
            "offline_zaes" -> {
                view.hideProgress()
                view.hideMessage()
                view.hidePlaybackState()
                showRewardedButton()
            }
            "connection_problem" -> view.showConnectionError()
            else -> view.showConnectionError()
        }
    }

    private fun showRewardedButton() {
        // The dialog is dismissed only when the use case returns true.
        if (rewardedButtonUseCase.invoke()) {
            view?.dismissConstraint()
        }
    }

    private fun showExplanation() {
        constraintsJob = view?.lifecycleScope?.launch {
            rejectNotifierInteractor.invoke()
                .take(1)
                .catch { error ->
                    if (isOfflineError(error)) {
                        // On this path the offline message shows positiveLabel as the description
                        // instead of going through showErrorMessage.
                        val description = constraintsDescriptionFactory.positiveLabel()
                        showDescription(description)
                    } else {
                        handleLoadError(error)
                    }
                }
                .collect(ExplanationCollector())
        }
    }

    private fun showDescription(description: String) {
        view?.showDescription(description)
    }

    override fun onContinue() {
        view?.let {
            // Whether cached content or the playback state is shown depends on isCached at the
            // time of the call; the view closes either way.
            if (rejectNotifierInteractor.isCached()) {
                it.showCachedContent()
            } else {
                it.showPlaybackState()
            }
            closeView()
        }
    }

    override fun onExplanationToggled(isShown: Boolean) {
        view?.let { flowView ->
            if (isShown) {
                // A shown explanation only hides the retry state; a hidden one starts a fresh
                // fetch that replaces constraintsJob.
                flowView.hideRetryState()
            } else {
                showExplanation()
            }
        }
    }

    override fun closeView() {
        view?.close()
    }

    override fun onDismiss() {
        // The retry state is shown before the view closes.
        view?.showRetryState()
        closeView()
    }

    fun attach(view: RejectsView) {
        this.view = view
        view.showLoadingState()
        loadConstraints()
    }

    fun detach() {
        // Cancels first, then clears the view, so no later callback reaches the old view.
        constraintsJob?.cancel()
        view = null
    }

    private inner class ConstraintsCollector : FlowCollector<ConstraintState> {

        override suspend fun emit(value: ConstraintState) {
            view?.let { view ->
                view.showLoadError()
                // Branch order matters: a blocked state wins even when it is cached or has rules,
                // and cached wins over non-empty rules.
                when {
                    value.constraintRules.isBlocked() -> {
                        view.showUnlimitedState()
                        view.showLoadingState()
                    }
                    value.isCached -> {
                        view.hideProgress()
                        view.hideMessage()
                        view.hidePlaybackState()
                        showRewardedButton()
                    }
                    value.constraintRules.isEmpty().not() -> {
                        view.showConstraintRules(value)
                        view.showFreemiumDescription(constraintsDescriptionFactory.getFreemiumConstraintsDescription(value))
                        view.showPremiumDescription(constraintsDescriptionFactory.getPremiumConstraintsDescription(value))
                        view.hideMessage()
                        view.hidePlaybackState()
                        showRewardedButton()
                    }
                    else -> view.showFullyConstraintDescription(constraintsDescriptionFactory.getFullyConstraintDescription())
                }
            }
        }
    }

    private inner class ExplanationCollector : FlowCollector<ConstraintState> {
        override suspend fun emit(value: ConstraintState) {
            // With take(1) upstream, this runs at most once per showExplanation call.
            showDescription(constraintsDescriptionFactory.subtitleFor(value))
        }
    }

    /**
     * Being a LifecycleOwner is what gives the presenter a lifecycleScope to launch in.
     */
    interface RejectsView : DialogView, Closable, LifecycleOwner {

        fun showLoading()

        fun showLoadError()

        fun showNoInternet()

        fun showConnectionError()

        fun hideProgress()

        fun showFreemiumDescription(description: String)

        fun showPremiumDescription(description: String)

        fun showFullyConstraintDescription(description: String)

        fun showConstraintRules(constraintRules: ConstraintState)

        fun showUnlimitedState()

        fun showCachedContent()
    }
}
