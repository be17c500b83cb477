/*
 * Starts a rewarded video through the interactor and turns its state flow into view updates on the
 * main thread. bindView starts the video once per session, tracked by bound, and starts a new
 * state collector on every bind. unbindView drops the view and cancels that collector, and
 * onClosed resets the session and cancels the whole scope.
 */
package ads.rewarded2

import androidx.appcompat.app.AppCompatActivity
import ads.rewarded.RewardedInteractor
import ads.rewarded.RewardedState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class RewardedVideoDialogPresenter(private val coroutineRewardedInteractor: RewardedInteractor) : RewardedVideoPresenter {

    /**
     * The Main dispatcher means that collected states call the view on the UI thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())
    private var bound = false
    private var view: RewardedVideoView? = null
    private var loadJob: Job? = null
    private var collectJob: Job? = null

    override fun bindView(view: RewardedVideoView) {
        this.view = view
        // The rewarded video is started only once until the dialog is closed
        if (bound.not()) {
            bound = true
            // The host activity must be an AppCompatActivity for this cast to succeed.
            loadJob = scope.launch { coroutineRewardedInteractor.startRewarded(view.getActivity() as AppCompatActivity) }
        }
        // unbindView cancels this collector on pause, and resume starts a new one, so pause and
        // resume cycles do not pile up collectors.
        collectJob = scope.launch {
            coroutineRewardedInteractor.state.collect { state ->
                onStateChanged(state)
            }
        }
    }

    override fun unbindView() {
        view = null
        collectJob?.cancel()
        collectJob = null
    }

    override fun onClosed() {
        bound = false
        scope.cancel()
    }

    private fun onStateChanged(state: RewardedState) {
        // A null view, as after unbind, makes every branch a no-op. Close leads to onDismiss and
        // then onClosed.
        when (state) {
            RewardedState.LOADING -> view?.showProgress()
            RewardedState.COMPLETE -> onComplete()
            RewardedState.ERROR -> onError()
            RewardedState.CANCEL -> view?.close()
        }
    }

    private fun onError() {
        view?.let {
            // The error dialog is shown before this dialog closes and ends the session.
            it.showErrorDialog()
            it.close()
        }
    }

    private fun onComplete() {
        view?.let {
            it.hideProgress()
            it.close()
        }
    }
}
