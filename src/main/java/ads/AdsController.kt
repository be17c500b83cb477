package ads

import android.support.v4.media.session.MediaSessionCompat

/**
 * Decides whether an ad runs before a playback action (interstitial or audio ad) and tells the
 * attached host when an ad starts and ends. The playback service calls it under the second set of
 * names, which hand on to the first.
 */
interface AdsController {

    fun attachView(view: CommonAdView)

    fun detachView()

    /** Loads what the next ad needs, unless ads are already done with. */
    fun prepareAd()

    fun setMediaSession(mediaSession: MediaSessionCompat?)

    fun setOnAdCompleteCallback(callback: () -> Unit)

    fun setOnAdShownCallback(callback: () -> Unit)

    /** Shows an ad when one is due and then runs [afterAdComplete]; runs it at once otherwise. */
    fun showAdIfNeeded(afterAdComplete: () -> Unit)

    fun isAdPlaying(): Boolean

    fun attach(view: CommonAdView) = attachView(view)

    fun initialize() = prepareAd()

    fun setOnAdStart(callback: () -> Unit) = setOnAdShownCallback(callback)

    fun setOnAdFinish(callback: () -> Unit) = setOnAdCompleteCallback(callback)

    fun attachMediaSession(mediaSession: MediaSessionCompat?) = setMediaSession(mediaSession)

    fun isAdPlayingNow(): Boolean = isAdPlaying()

    /** A skip to another track first lets a due ad run, then [continueSkipping]. */
    fun requestSkip(continueSkipping: () -> Unit) = showAdIfNeeded(continueSkipping)
}
