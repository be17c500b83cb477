package ads.repository

import audioads.AdsProvider

/**
 * Keeps the audio ad source and, on each reset, has it load the next ad unless one is already
 * loading or ready.
 */
class AudioAdRepository(private val audioAdSource: AdsProvider) {

    fun getAudioAdSource(): AdsProvider = audioAdSource

    fun reset() {
        if (audioAdSource.isUnavailable) {
            audioAdSource.preload()
        }
    }
}
