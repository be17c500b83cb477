package app.playback

/**
 * Lets an audio ad end before a skip goes on: each call runs [continueSkipping] once skipping is
 * allowed.
 */
interface SkipAdHandler {
    fun skipAd(continueSkipping: () -> Unit)

    fun skipAdFallback(continueSkipping: () -> Unit)
}
