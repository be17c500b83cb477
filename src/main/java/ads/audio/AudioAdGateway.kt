/*
 * Contract for getting an audio ad provider, requesting playback with callbacks, and resetting.
 */
package ads.audio

import audioads.AdsProvider

interface AudioAdGateway {
    val audioAdSource: AdsProvider

    fun reset()

    fun requestAudioAd(listener: AudioAdListener)

    interface AudioAdListener {
        fun onAdReady(audioAdSource: AdsProvider)
        fun onFinished()
    }
}
