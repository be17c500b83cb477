package app.network

import app.tracks.AdvertisingAdapterDependencies

/**
 * A list's source of ad settings: the ad presenter and retry policy its ad rows use.
 */
interface AdvertisingProvider {
    fun getAdvertisingConfig(): AdvertisingAdapterDependencies
}
