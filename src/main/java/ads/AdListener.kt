package ads

/**
 * Hears how one ad request ends: with the loaded ad or with a failure.
 */
interface AdListener<T> {
    fun onAdLoaded(advertisement: T)

    fun onAdFailed()
}
