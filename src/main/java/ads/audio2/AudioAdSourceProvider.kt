/*
 * Contract for getting the current audio ad source and stopping its ad.
 */
package ads.audio2

import audioads.AdsProvider

interface AudioAdSourceProvider {

    fun getAudioAdSource(): AdsProvider

    fun stopAudioAd()
}
