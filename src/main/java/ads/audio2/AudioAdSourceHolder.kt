/*
 * Holds one audio ad source, hands it out, and stops its ad only while it is playing.
 */
package ads.audio2

import audioads.AdsProvider

internal class AudioAdSourceHolder(private var audioAdSource: AdsProvider) : AudioAdSourceProvider {

    override fun getAudioAdSource(): AdsProvider = audioAdSource

    override fun stopAudioAd() {
        // Checking isPlaying first means a stop request does nothing when no ad is running.
        if (audioAdSource.isPlaying()) {
            audioAdSource.stopAd()
        }
    }
}
