/*
 * Runs a rewarded ad in two suspended steps, load then show. Each step turns the repository's
 * callbacks into a coroutine result or exception, and the final outcome is published through a
 * state flow.
 */
package ads.rewarded

import androidx.appcompat.app.AppCompatActivity
import app.rewarded.RewardedAdShower
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class RewardedInteractorImpl(
    private val rewardedRepository: RewardedAdShower,
) : RewardedInteractor {

    /**
     * A weak reference lets the activity be collected while this object holds it; after that, both
     * steps throw.
     */
    private var activityRef: WeakReference<AppCompatActivity>? = null
    private val mutableState = MutableStateFlow(RewardedState.LOADING)
    override val state: StateFlow<RewardedState> = mutableState.asStateFlow()

    private suspend fun loadAndShowAd(): Boolean {
        val activity = activityRef?.get() ?: throw RuntimeException("Activity null")
        return suspendCancellableCoroutine { cont ->
            rewardedRepository.showRewardedAd(
                activity,
                onSuccess = { cont.resume(true) },
                onFailed = { cont.resumeWithException(RuntimeException("Load fail")) }
            )
        }
    }

    private suspend fun showAd(): Boolean {
        val activity = activityRef?.get() ?: throw RuntimeException("Activity is null")
        return suspendCancellableCoroutine { cont ->
            rewardedRepository.showRewardedAdWithResult(activity) { completed ->
                if (completed) cont.resume(true)
                else cont.resumeWithException(RuntimeException("Show fail"))
            }
        }
    }

    /**
     * Each call resets the state to LOADING and replaces the held activity. Any exception from
     * either step, including a missing activity, becomes ERROR.
     */
    override suspend fun startRewarded(activity: AppCompatActivity) {
        mutableState.value = RewardedState.LOADING
        activityRef = WeakReference(activity)

        val result = runCatching {
            // The show step runs only after the load step resumed with true; a true from the show
            // step maps to COMPLETE.
            when {
                !loadAndShowAd() -> RewardedState.CANCEL
                showAd() -> RewardedState.COMPLETE
                else -> RewardedState.CANCEL
            }
        }.getOrElse { RewardedState.ERROR }

        mutableState.value = result
    }
}
