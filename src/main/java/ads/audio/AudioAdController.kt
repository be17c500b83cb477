/*
 * Connects a repository's ad provider to a listener. A request plays an ad only when the provider
 * says it can, and each path ends by notifying the listener and resetting the repository.
 */
package ads.audio

import ads.repository.AudioAdRepository
import audioads.AdsProvider
import playback.IoDispatcher
import settings.AppSettings

class AudioAdController(
    private val audioAdRepository: AudioAdRepository,
    private val adPreferences: AppSettings,
) : AudioAdGateway, IoDispatcher {

    /**
     * The provider is read again on every access, so after a reset it is whatever the repository
     * returns next.
     */
    override val audioAdSource: AdsProvider
        get() = audioAdRepository.getAudioAdSource()

    override fun reset() {
        audioAdRepository.reset()
    }
    override fun isPlaying2(): Boolean {
        return audioAdSource.isPlaying()
    }
    override fun requestAudioAd(listener: AudioAdGateway.AudioAdListener) {
        val audioAdSource: AdsProvider = audioAdSource
        if (audioAdSource.canPlayAd()) {
            listener.onAdReady(audioAdSource)
            audioAdSource.playAd(object : AdsProvider.AudioAdListener {
                override fun onFinished() {
                    // Only a completed ad records the current time; errors and unplayable ads skip
                    // it.
                    adPreferences.setLastTime(System.currentTimeMillis())
                    notifyFinished(listener)
                }

                override fun onAdError() {
                    notifyFinished(listener)
                }
            })
        } else {
            notifyFinished(listener)
        }
    }

    private fun notifyFinished(listener: AudioAdGateway.AudioAdListener) {
        listener.onFinished()
        reset()
    }
}
