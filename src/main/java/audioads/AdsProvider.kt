package audioads

import android.app.Activity

/**
 * An audio ad source: it preloads one ad, reports whether one is ready or playing, and plays it,
 * telling the listeners when the ad ends or fails.
 */
interface AdsProvider {
    /** True while no ad is loading or ready. */
    val isUnavailable: Boolean

    fun preload()

    /** Plays the ready ad; the listener hears when it ends. */
    fun playAd(onCompleteListener: AudioAdListener)

    fun addOnCompleteListener(onCompleteListener: AudioAdListener)

    /** Builds the ad's view in the given activity. */
    fun loadView(currentActivity: Activity)

    fun isPlaying(): Boolean

    fun canPlayAd(): Boolean

    fun stopAd()

    enum class AdsState {
        NOT_LOADED,
        LOADING_AD,
        READY,
        PLAYING_AD,
    }

    interface AdsProviderListener {
        fun onStarted() {}
        fun onComplete()
        fun onError()
    }

    interface AudioAdListener {
        fun onFinished()
        fun onAdError() {}
    }
}
