/*
 * Stores ad configuration in one SharedPreferences file and serves it through the AppSettings and
 * AdSettingsRepository interfaces. Each getter reads its key with a fixed default, so an unset key
 * yields that default. Each setter writes through the androidx edit extension, which applies
 * asynchronously. Several interface methods simply delegate to another getter, so two names can
 * read the same key. Show times are kept as a pair: setLastTime moves the old value into the
 * penultimate slot before it writes the new one.
 */
package melrano

import android.content.SharedPreferences
import androidx.core.content.edit
import settings.AdSettingsRepository
import settings.AppSettings

class AdSettingsPreferences(private val sharedPreferences: SharedPreferences) : AppSettings, AdSettingsRepository {
    /**
     * isAudioAdEnabled, lastAdShownTime and adIntervalSeconds read the same keys as isEnabled,
     * getLastTime and getAudioAdTimeInterval.
     */
    override fun isAudioAdEnabled(): Boolean = isEnabled()

    override fun lastAdShownTime(): Long = getLastTime()

    override fun adIntervalSeconds(): Int = getAudioAdTimeInterval()

    /**
     * A plain flag with no timestamp; it keeps its last written value and defaults to false.
     */
    override fun setShowing(isShowing: Boolean) {
        sharedPreferences.edit {
            putBoolean(AD_SHOWING, isShowing)
        }
    }

    override fun isShowing(): Boolean =
        sharedPreferences.getBoolean(AD_SHOWING, false)

    override fun isEnabled(): Boolean =
        sharedPreferences.getBoolean(AUDIO_AD_ENABLED, false)

    override fun setEnabled(enabled: Boolean) {
        sharedPreferences.edit {
            putBoolean(AUDIO_AD_ENABLED, enabled)
        }
    }

    /**
     * Falls back to 15000 both when the key is unset and when a non-positive value is stored. A
     * stored 0 or -5 reads as 15000; a stored 5000 reads as 5000.
     */
    override val pollInterval: Int get() =
        with(sharedPreferences.getInt(BANNER_AD_TIME_INTERVAL, 1000 * 15)) { if (this <= 0) 1000 * 15 else this }

    /**
     * Stores any value, including zero or negatives, which pollInterval then reads back as 15000.
     */
    override fun setPollInterval(interval: Int) {
        sharedPreferences.edit {
            putInt(BANNER_AD_TIME_INTERVAL, interval)
        }
    }

    /**
     * Defaults to 15 * 60 = 900 when unset; getAudioAdShowTimeInterval returns this same value.
     */
    fun getAudioAdTimeInterval(): Int =
        sharedPreferences.getInt(AUDIO_AD_TIME_INTERVAL, 15 * 60)

    override fun getAudioAdShowTimeInterval(): Int = getAudioAdTimeInterval()

    /** Nothing stores an audio ad timeout, so this reads 0. */
    override fun getAudioAdTimeoutMillis(): Long =
        sharedPreferences.getLong(AUDIO_AD_TIMEOUT_MILLIS, 0L)

    /** Appodeal's auto-cache of interstitials and rewarded videos; nothing switches them on, so both read false. */
    override fun isInterstitialCacheEnabled(): Boolean =
        sharedPreferences.getBoolean(INTERSTITIAL_AUTO_CACHE_ENABLED, false)

    override fun isRewardedCacheEnabled(): Boolean =
        sharedPreferences.getBoolean(REWARDED_AUTO_CACHE_ENABLED, false)

    override fun setTimeInterval(timeInterval: Int) {
        sharedPreferences.edit {
            putInt(AUDIO_AD_TIME_INTERVAL, timeInterval)
        }
    }

    /**
     * Defaults when unset are an initial value of 10, a limit of 3 and a refresh interval of 20.
     */
    override fun getInitialValue(): Int =
        sharedPreferences.getInt(NATIVE_AD_INITIAL, 10)

    override fun setInitialValue(initial: Int) {
        sharedPreferences.edit {
            putInt(NATIVE_AD_INITIAL, initial)
        }
    }

    override fun getLimit(): Int =
        sharedPreferences.getInt(NATIVE_AD_LIMIT, 3)


    override fun setLimit(limit: Int) {
        sharedPreferences.edit {
            putInt(NATIVE_AD_LIMIT, limit)
        }
    }

    override fun getRefreshInterval(): Int =
        sharedPreferences.getInt(NATIVE_AD_INTERVAL, 20)

    override fun setRefreshInterval(interval: Int) {
        sharedPreferences.edit {
            putInt(NATIVE_AD_INTERVAL, interval)
        }
    }

    /**
     * Clamps from below rather than only defaulting: a stored 10000 reads as 15000, and a stored
     * 20000 reads as 20000.
     */
    fun getNativeAdTimeInterval(): Int {
        val interval = sharedPreferences.getInt(NATIVE_AD_TIME_INTERVAL, 15000)
        return if (interval < 15000) 15000 else interval
    }

    /**
     * Writes the key that getNativeAdTimeInterval reads, so values under 15000 are stored but read
     * back as 15000.
     */
    override fun setCheckInterval(interval: Int) {
        sharedPreferences.edit {
            putInt(NATIVE_AD_TIME_INTERVAL, interval)
        }
    }

    /**
     * Defaults to 2000 when unset.
     */
    override fun getSeconds(): Int {
        return sharedPreferences.getInt(INTERSTITIAL_FIRST_LAUNCH_TIME, 2000)
    }

    override fun setSeconds(seconds: Int) {
        sharedPreferences.edit { putInt(INTERSTITIAL_FIRST_LAUNCH_TIME, seconds) }
    }

    override fun getLastTime() =
        sharedPreferences.getLong(TIME_LAST_SHOW_AD, 0L)

    fun getPenultimateShowTime() =
        sharedPreferences.getLong(TIME_PENULTIMATE_SHOW_AD, 0L)

    private fun setPenultimateShowTime(time: Long) {
        sharedPreferences.edit { putLong(TIME_PENULTIMATE_SHOW_AD, time) }
    }

    /**
     * Order matters: the current last time is read and copied to the penultimate key before it is
     * overwritten. With last = 100, setLastTime(200) leaves penultimate at 100 and last at 200.
     * The two writes are separate edits, so a read between them sees both keys at 100.
     */
    override fun setLastTime(time: Long) {
        setPenultimateShowTime(getLastTime())
        sharedPreferences.edit { putLong(TIME_LAST_SHOW_AD, time) }
    }

    override fun setPeriod(period: Long) {
        sharedPreferences.edit { putLong(INTERSTITIAL_PERIOD, period) }
    }

    override fun isTrackingEnabled() =
        sharedPreferences.getBoolean(BANNER_AUTO_REFRESH, false)

    override fun setTrackingEnabled(enabled: Boolean) {
        sharedPreferences.edit { putBoolean(BANNER_AUTO_REFRESH, enabled) }
    }

    /**
     * isShowDialog and setShowDialog share SHOW_SOLNOTO_BANNER, and isShowBanner and setShowBanner
     * share SHOW_SOLNOTO_INTERSTITIAL; both default to false.
     */
    override fun isShowDialog() =
        sharedPreferences.getBoolean(SHOW_SOLNOTO_BANNER, false)

    override fun isShowBanner() =
        sharedPreferences.getBoolean(SHOW_SOLNOTO_INTERSTITIAL, false)

    /**
     * The type string is itself the storage key, shared with trackEvent.
     */
    override fun resolveEventType(type: String): String {
        // When nothing is stored under the type, a type starting with NATIVE_PRIORITY, in any
        // letter case, falls back to this list. Every other type falls back to this same text with
        // more text appended.
        val default = "appodeal,yandex,huawei"
        return when {
            type.startsWith("NATIVE_PRIORITY", ignoreCase = true) -> {
                sharedPreferences.getString(type, default) ?: default
            }
            else -> {
                val priority = default + "adzaycev"
                sharedPreferences.getString(type, priority) ?: priority
            }

        }
    }

    override fun setShowDialog(show: Boolean) {
        sharedPreferences.edit { putBoolean(SHOW_SOLNOTO_BANNER, show) }
    }

    override fun setShowBanner(show: Boolean) {
        sharedPreferences.edit { putBoolean(SHOW_SOLNOTO_INTERSTITIAL, show) }
    }

    /**
     * Defaults to 10_000 ms when unset; setIntervalMillis writes this key.
     */
    fun getNativeShowInterval() =
        sharedPreferences.getLong(NATIVE_SHOW_INTERVAL, 10_000L)

    override fun setIntervalMillis(intervalInMillis: Long) {
        sharedPreferences.edit { putLong(NATIVE_SHOW_INTERVAL, intervalInMillis) }
    }

    /**
     * Writes the value that resolveEventType reads for the same type; no prefix is added to the
     * key.
     */
    override fun trackEvent(type: String, priority: String) {
        sharedPreferences.edit { putString(type, priority) }
    }

    /**
     * Defaults to 460 when unset.
     */
    override fun getSiteId() =
        sharedPreferences.getInt(AUDIO_AD_SITE_ID, 460)

    override fun setSiteId(siteId: Int) {
        sharedPreferences.edit { putInt(AUDIO_AD_SITE_ID, siteId) }
    }

    override val isFeatureEnabled get() =
        sharedPreferences.getBoolean(NATIVE_AUTO_CACHE_ENABLED, false)

    override fun setFeatureEnabled(enabled: Boolean) {
        sharedPreferences.edit { putBoolean(NATIVE_AUTO_CACHE_ENABLED, enabled) }
    }

    override fun setDelayMillis(timeInMilliseconds: Long) {
        sharedPreferences.edit {
            putLong(IMPRESSION_TIME_INTERVAL_BETWEEN_INTERSTITIAL, timeInMilliseconds)
        }
    }

    override fun setSessionTimeout(timeInMilliseconds: Long) {
        sharedPreferences.edit {
            putLong(IMPRESSION_TIME_INTERVAL_BETWEEN_ALL_INTERSTITIAL, timeInMilliseconds)
        }
    }

    override fun setCounter(counter: Long) {
        sharedPreferences.edit { putLong(IMPRESSION_COUNT_INTERSTITIAL, counter) }
    }

    /**
     * getPeriod and getCounter default to 0 when unset; setPeriod and setCounter write these keys.
     */
    override fun getPeriod() = sharedPreferences.getLong(INTERSTITIAL_PERIOD, 0L)

    override fun getCounter() = sharedPreferences.getLong(IMPRESSION_COUNT_INTERSTITIAL, 0L)

    /** The first native ad position and the step between native ads in a track list. */
    override val retryCount: Int get() = getInitialValue()
    /**
     * Reads NATIVE_AD_INTERVAL through getRefreshInterval, so it defaults to 20 and follows
     * setRefreshInterval.
     */
    override val maxRetries: Int get() = getRefreshInterval()

    /**
     * These strings are the persisted key names; renaming one leaves values already stored under
     * the old name unread.
     */
    companion object {
        private const val BANNER_AD_TIME_INTERVAL = "BANNER_AD_TIME_INTERVAL"
        private const val AUDIO_AD_ENABLED = "AUDIO_AD_ENABLED"
        private const val AUDIO_AD_TIME_INTERVAL = "AUDIO_AD_TIME_INTERVAL"
        private const val AD_SHOWING = "AD_SHOWING"
        private const val NATIVE_AD_INITIAL = "NATIVE_AD_INITIAL"
        private const val NATIVE_AD_LIMIT = "NATIVE_AD_LIMIT"
        private const val NATIVE_AD_INTERVAL = "NATIVE_AD_INTERVAL"
        private const val NATIVE_AD_TIME_INTERVAL = "NATIVE_AD_TIME_INTERVAL"
        private const val INTERSTITIAL_FIRST_LAUNCH_TIME = "INTERSTITIAL_FIRST_LAUNCH_TIME"
        private const val TIME_LAST_SHOW_AD = "timeLastShowAd"
        private const val TIME_PENULTIMATE_SHOW_AD = "timePenultimateShowAd"
        private const val INTERSTITIAL_PERIOD = "INTERSTITIAL_PERIOD"
        private const val BANNER_AUTO_REFRESH = "BANNER_AUTO_REFRESH"
        private const val SHOW_SOLNOTO_BANNER = "SHOW_SOLNOTO_BANNER"
        private const val SHOW_SOLNOTO_INTERSTITIAL = "SHOW_SOLNOTO_INTERSTITIAL"
        private const val NATIVE_SHOW_INTERVAL = "NATIVE_SHOW_INTERVAL"
        private const val AUDIO_AD_SITE_ID = "AUDIO_AD_SITE_ID"
        private const val NATIVE_AUTO_CACHE_ENABLED = "NATIVE_AUTO_CACHE_ENABLED"
        private const val INTERSTITIAL_AUTO_CACHE_ENABLED = "INTERSTITIAL_AUTO_CACHE_ENABLED"
        private const val REWARDED_AUTO_CACHE_ENABLED = "REWARDED_AUTO_CACHE_ENABLED"
        private const val AUDIO_AD_TIMEOUT_MILLIS = "AUDIO_AD_TIMEOUT_MILLIS"
        private const val IMPRESSION_TIME_INTERVAL_BETWEEN_INTERSTITIAL =
            "IMPRESSION_TIME_INTERVAL_BETWEEN_INTERSTITIAL"
        private const val IMPRESSION_TIME_INTERVAL_BETWEEN_ALL_INTERSTITIAL =
            "IMPRESSION_TIME_INTERVAL_BETWEEN_ALL_INTERSTITIAL"
        private const val IMPRESSION_COUNT_INTERSTITIAL = "IMPRESSION_COUNT_INTERSTITIAL"
    }
}
