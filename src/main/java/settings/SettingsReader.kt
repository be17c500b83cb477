/*
 * Read side of the app settings: flags and numbers for features, timing, counters, site ID,
 * tracking and ad display, with no setters here; most of these values have a setter in
 * SettingsWriter.
 */
package settings

interface SettingsReader {
    val isFeatureEnabled: Boolean
    val pollInterval: Int

    fun isEnabled(): Boolean

    fun getLastTime(): Long
    fun getSeconds(): Int
    fun getPeriod(): Long
    fun getCounter(): Long
    fun getInitialValue(): Int
    fun getLimit(): Int
    fun getRefreshInterval(): Int
    fun isShowing(): Boolean
    fun getSiteId(): Int
    fun isTrackingEnabled(): Boolean
    fun isShowDialog(): Boolean
    fun isShowBanner(): Boolean
    /**
     * These two cache flags and the two audio ad values below have no matching setter in
     * SettingsWriter.
     */
    fun isInterstitialCacheEnabled(): Boolean
    fun isRewardedCacheEnabled(): Boolean
    fun getAudioAdShowTimeInterval(): Int
    fun getAudioAdTimeoutMillis(): Long
}
