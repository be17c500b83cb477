package app.rewarded

import androidx.appcompat.app.AppCompatActivity

interface RewardedVideoAd {

    /**
     * Reports only whether the video finished; the boolean is forwarded unchanged by callers.
     */
    fun interface VideoFinishCallback {
        fun onFinished(isFinished: Boolean)
    }
    /**
     * Separate callbacks for a granted or denied reward; one is expected per showVideo call.
     */
    interface VideoRewardCallbacks {
        fun onRewarded()
        fun onNotRewarded()
    }

    // Показывает вознаграждаемое видео с колбэками вознаграждения.
    fun showVideo(
        activity: AppCompatActivity,
        callbacks: VideoRewardCallbacks
    )

    // Показывает вознаграждаемое видео с колбэком завершения.
    fun showVideoWithCallback(
        activity: AppCompatActivity,
        callback: VideoFinishCallback
    )
}
