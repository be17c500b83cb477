package ads.audio

import ads.source.AdsProvider

interface AudioAdGateway {
    val audioAdSource: AdsProvider

    fun reset()

    fun requestAudioAd(listener: AudioAdListener)

    interface AudioAdListener {
        fun onAdReady(audioAdSource: AdsProvider)
        fun onFinished()
    }
}
