/*
 * Copies remote config values into the app's settings stores as data passes through a ConfigLevel
 * chain. requestData registers the inner listener on the next level and asks that level for data.
 * When the data arrives, each property key is matched against a fixed table and written to
 * Settings2, AppPreferences or one of the injected writers. The same data is then handed to the
 * listener registered here. The class keeps no config state of its own.
 */
package remoteconfig

import android.content.Context
import app.cipher.AppPreferences
import app.cipher.Settings2
import app.extensions.getApp
import app.logging3.Logger2
import app.monitoring.MonitoringWriter
import app.prefs.ValueWriter
import analytics.AnalyticsConfig
import configdata.RemoteConfigData
import connection.ClockSource
import java.lang.ref.WeakReference
import premium.PremiumDurationSettings
import remoteconfig.ConfigLevel.ConfigListener
import settings.IntervalListener
import settings.SettingsWriter

class RemoteConfigLevel(
    private val nextLevel: ConfigLevel,
    private val context: Context,
    private val adPreferences: SettingsWriter,
    private val performanceMonitoringSettings: MonitoringWriter,
    private val possessorsConstraintsRepository: ValueWriter<String>,
    private val connectionQualityMonitoringSettings: ClockSource,
    private val clickDownloadPreferences: IntervalListener,
    private val premiumDurationSettings: PremiumDurationSettings,
    private val userActivityLoggerWritableSettings: AnalyticsConfig
) : ConfigLevel {
    private var listenerRef: WeakReference<ConfigListener>? = null
    /**
     * This is a strong field because the next level may hold its listener only through a
     * WeakReference, as the other levels here do. Without it the callback could be collected
     * before data arrives.
     */
    private val listener = object : ConfigListener {

        override fun onConfigLoaded(data: RemoteConfigData) {
            val properties = data.properties
            // stringPropertyNames returns a Set, so keys are applied in no fixed order.
            for (propertyKey in properties.stringPropertyNames()) {
                // Each key has its own try. A malformed value, such as "abc" for a key parsed with
                // toInt, throws NumberFormatException and is logged. Only that one setting is left
                // unchanged, and the remaining keys still apply.
                try {
                    val propertyValue = properties.getProperty(propertyKey)
                    applyPropertyValue(propertyKey, propertyValue)
                } catch (ex: Exception) {
                    Logger2.logException(this, ex)
                }
            }
            // The data goes up unchanged after every key has been tried, even if some failed.
            listenerRef?.get()?.onConfigLoaded(data)
        }
    }

    private fun applyPropertyValue(propertyKey: String, propertyValue: String) {
        // Keys with no branch are ignored. toBoolean gives true only for "true" in any letter
        // case, so "yes" or "1" writes false. parseInt turns a missing or malformed value into 0,
        // while toInt, toLong and Integer.valueOf throw into the catch above. So "x" stores 0 for
        // audioAdSiteId but stores nothing for audioAdTimePeriod. premiumDurationInMinutes is
        // converted to milliseconds in Long arithmetic: "90" gives 90 × 60 × 1000 = 5,400,000.
        when (propertyKey) {
            "checkCaptcha" -> Settings2.cacheEnabled = propertyValue.toBoolean()
            "playAudioAdInDownload" -> Settings2.debugEnabled = propertyValue.toBoolean()
            "audioAdEnabled" -> adPreferences.setEnabled(propertyValue.toBoolean())
            "audioAdSiteId" -> adPreferences.setSiteId(parseInt(propertyValue))
            "audioAdTimePeriod" -> Settings2.timeoutSeconds = propertyValue.toInt()
            "audioAdTimeDelay" -> Settings2.retryCount = propertyValue.toInt()
            "audioAdCount" -> Settings2.sessionCounter = propertyValue.toInt()
            "audioAdDelay" -> Settings2.errorCount = propertyValue.toInt()
            "rateDialog" -> Settings2.logEnabled = propertyValue.toBoolean()
            "useSmartBanner" -> Settings2.strictMode = propertyValue.toBoolean()
            "audioShowTimeInterval" -> adPreferences.setTimeInterval(parseInt(propertyValue))
            "showSolnotoBanner" -> adPreferences.setShowDialog(propertyValue.toBoolean())
            "showSolnotoInterstitial" -> adPreferences.setShowBanner(propertyValue.toBoolean())
            "checkCertificateFingerprint" -> AppPreferences.setCheckValidFingerprint(context, propertyValue.toBoolean())
            "bannerAutoRefresh" -> adPreferences.setTrackingEnabled(propertyValue.toBoolean())
            "nativeAutoCache" -> adPreferences.setFeatureEnabled(propertyValue.toBoolean())
            "priorityBanner" -> adPreferences.trackEvent("BANNER_PRIORITY", propertyValue)
            "priorityNative" -> adPreferences.trackEvent("NATIVE_PRIORITY", propertyValue)
            "priorityFull" -> adPreferences.trackEvent("INTERSTITIAL_PRIORITY", propertyValue)
            "intervalWhenNeedUpdateApp" -> AppPreferences.setIntervalWhenNeedUpdate(context, propertyValue.toLong())
            "enableConnectionQualityMonitoring" -> connectionQualityMonitoringSettings.setEnabled(propertyValue.toBoolean())
            "enablePerformanceMonitoring" -> performanceMonitoringSettings.setPerformanceMonitoringEnabled(propertyValue.toBoolean())
            "isNeedToEnableInAppUpdate" -> AppPreferences.setInAppUpdateEnabled(context, propertyValue.toBoolean())
            "nativeItemsLimit" -> adPreferences.setLimit(propertyValue.toInt())
            "nativeInitial" -> adPreferences.setInitialValue(propertyValue.toInt())
            "nativeInterval" -> adPreferences.setRefreshInterval(propertyValue.toInt())
            "impressionTimeIntervalBetweenAllInterstitial" -> adPreferences.setSessionTimeout(propertyValue.toLong())
            "impressionTimeIntervalBetweenInterstitial" -> adPreferences.setDelayMillis(propertyValue.toLong())
            "impressionCountInterstitial" -> adPreferences.setCounter(propertyValue.toLong())
            "foregroundStreamingPossessors" -> possessorsConstraintsRepository.put("foregroundStreamingPossessors", propertyValue)
            "nativeShowInterval" -> adPreferences.setIntervalMillis(propertyValue.toLong())
            "refreshNativeInterval" -> adPreferences.setCheckInterval(propertyValue.toInt())
            "firstLaunchFull" -> adPreferences.setSeconds(propertyValue.toInt())
            "refreshFull" -> adPreferences.setPeriod(propertyValue.toLong())
            "refreshBannerInterval" -> adPreferences.setPollInterval(propertyValue.toInt())
            "feedEdgeTime" -> AppPreferences.setFeedEdgeTime(context, propertyValue.toLong())
            "clicksDownloadIntervalFull" -> clickDownloadPreferences.setInterval(propertyValue.toInt())
            "premiumDurationInMinutes" -> premiumDurationSettings.setDuration(propertyValue.toLong() * 60 * 1000)
            "userActivityEventsSendingFrequency" -> userActivityLoggerWritableSettings.setIntervalMillis(propertyValue.toLong())
            "userActivityMaxEventsForSend" -> userActivityLoggerWritableSettings.setBatchSize(propertyValue.toInt())
            "userActivityMinEventsForSend" -> userActivityLoggerWritableSettings.setMaxQueueSize(propertyValue.toInt())
            "sendLogEvent" -> {
                // If the app has no log sender, this key does nothing. Otherwise "true" enables
                // the sender and any other value disables it.
                val logSender = getApp(context).logSender()
                if (logSender != null) {
                    if (propertyValue.toBoolean()) {
                        logSender.enable()
                    } else {
                        logSender.disable()
                    }
                }
            }
            "analyticsEventsToSend" -> AppPreferences.setEventsToSend(context, Integer.valueOf(propertyValue))
            "analyticsBatchSize" -> AppPreferences.setAnalyticsBatchSize(context, Integer.valueOf(propertyValue))
            "cachedTimeIntervalDorveLio" -> {
                val value = propertyValue.toInt()
                AppPreferences.setCachedDorveLioTimeInterval(context, value)
            }
        }
    }

    override fun setResultListener(resultListener: ConfigListener) {
        this.listenerRef = WeakReference(resultListener)
    }

    /**
     * The inner listener is registered again on every request, so results always pass through this
     * class before they reach the caller's listener.
     */
    override fun requestData() {
        nextLevel.setResultListener(listener)
        nextLevel.requestData()
    }
}
