package app.rewarded

import androidx.appcompat.app.AppCompatActivity

/**
 * Adapts RewardedSource to lambda-based callbacks, forwarding results without extra logic.
 */
class RewardedAdPresenter(
    // Источник вознаграждаемой рекламы, который будет использован.
    private val rewardedSource: RewardedSource
) : RewardedAdShower {

    // Показывает рекламу и сообщает, получено ли вознаграждение.
    override fun showRewardedAd(
        activity: AppCompatActivity,
        onSuccess: () -> Unit,
        onFailed: () -> Unit
    ) {
        // Granted maps to onSuccess, failed to onFailed; nothing else is called.
        rewardedSource.showRewardedVideoWithReward(activity, object : RewardListener {
            /** Вознаграждение получено. */
            override fun onRewardGranted() {
                onSuccess()
            }

            /** Вознаграждение не получено. */
            override fun onRewardFailed() {
                onFailed()
            }
        })
    }

    // Показывает вознаграждаемую рекламу и передаёт результат в колбэк.
    override fun showRewardedAdWithResult(
        activity: AppCompatActivity,
        onFinished: (Boolean) -> Unit
    ) {
        // The finish flag is passed straight through, so true means finished, not necessarily
        // rewarded.
        rewardedSource.showRewardedVideoWithFinish(activity) { onFinished(it) }
    }
}
