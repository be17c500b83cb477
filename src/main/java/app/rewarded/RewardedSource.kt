package app.rewarded

import androidx.appcompat.app.AppCompatActivity

/**
 * Rewarded video source: one call reports only finish status, the other reports reward outcome.
 */
interface RewardedSource {

    // Показывает вознаграждаемое видео с колбэком завершения.
    fun showRewardedVideoWithFinish(
        activity: AppCompatActivity,
        listener: FinishCallback
    )

    // Показывает вознаграждаемое видео с колбэками вознаграждения.
    fun showRewardedVideoWithReward(
        activity: AppCompatActivity,
        listener: RewardListener
    )

}
