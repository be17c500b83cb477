package app.rewarded

import androidx.appcompat.app.AppCompatActivity

/**
 * Bridges RewardedVideoAd to RewardedSource, renaming callbacks without changing their values.
 */
class RewardedVideoSource(
    // Использует предоставленную реализацию как источник вознаграждения.
    private val rewardedVideoAd: RewardedVideoAd
) : RewardedSource {

    // Показывает вознаграждаемое видео с колбэком завершения.
    override fun showRewardedVideoWithFinish(
        activity: AppCompatActivity,
        listener: FinishCallback
    ) {
        // Wraps FinishCallback into VideoFinishCallback; the boolean is forwarded unchanged.
        rewardedVideoAd.showVideoWithCallback(activity) { listener.onFinish(it) }
    }

    // Показывает вознаграждаемое видео с колбэками вознаграждения.
    override fun showRewardedVideoWithReward(
        activity: AppCompatActivity,
        listener: RewardListener
    ) {
        // onRewarded maps to onRewardGranted and onNotRewarded to onRewardFailed, one for one.
        rewardedVideoAd.showVideo(activity, object : RewardedVideoAd.VideoRewardCallbacks {
            /** Вознаграждение получено. */
            override fun onRewarded() {
                listener.onRewardGranted()
            }

            /** Вознаграждение не получено. */
            override fun onNotRewarded() {
                listener.onRewardFailed()
            }
        })
    }
}
