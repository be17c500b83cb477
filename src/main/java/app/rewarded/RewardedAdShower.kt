package app.rewarded

import androidx.appcompat.app.AppCompatActivity

/**
 * Two styles of the same request: separate success and failure lambdas, or one lambda taking a
 * boolean.
 */
interface RewardedAdShower {

    // Показывает вознаграждаемое объявление с простыми колбэками.
    fun showRewardedAd(
        activity: AppCompatActivity,
        onSuccess: () -> Unit,
        onFailed: () -> Unit
    )

    // Показывает вознаграждаемое объявление и сообщает о результате.
    fun showRewardedAdWithResult(
        activity: AppCompatActivity,
        onFinished: (Boolean) -> Unit
    )

}
