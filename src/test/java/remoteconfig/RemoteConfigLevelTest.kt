package remoteconfig

import androidx.preference.PreferenceManager
import app.activity.prefs.ActivityStorageImpl
import app.activity.prefs.UserActivityPreferences
import app.cipher.AppPreferences
import app.connectionquality.PrefSettingsImpl
import app.monitoring.PerformanceMonitoringStore
import app.network.ApiFactory
import app.network.ApiFactoryServer
import app.network2.ApiService
import app.prefs.PrefsListStore
import com.app.idleUntil
import configdata.RemoteConfigData
import melrano.AdSettingsPreferences
import melrano.SharedPrefsAdSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import premium.PremiumDurationPrefs
import time.TimeRepository
import java.util.Properties

@RunWith(RobolectricTestRunner::class)
class RemoteConfigLevelTest {
    @get:Rule
    val apiServer = ApiFactoryServer()

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    private val userActivity = UserActivityPreferences(app)
    private val clock = object : TimeRepository {
        override fun currentTime() = System.currentTimeMillis()
        override fun getTimeInSeconds() = System.currentTimeMillis() / 1000
    }

    /** The settings level in the chain the app builds: cached level, settings level, server level. */
    private fun settingsLevel(next: ConfigLevel) = RemoteConfigLevel(
        next, app, AdSettingsPreferences(prefs), PerformanceMonitoringStore(prefs), PrefsListStore(prefs),
        PrefSettingsImpl(prefs), SharedPrefsAdSettings(prefs), PremiumDurationPrefs(prefs), ActivityStorageImpl(userActivity)
    )

    /** The options the API server sends at start are written to the settings before the caller hears of them. */
    @Test
    fun optionsFromTheServerReachTheSettings() {
        val api = ApiFactory.getMainRetrofit().create(ApiService::class.java)
        val level = CachedConfigLevel(settingsLevel(ApiConfigLevel(api, clock)), clock)
        var loaded: RemoteConfigData? = null
        var feedEdgeWhenLoaded = 0L
        val listener = object : ConfigLevel.ConfigListener {
            override fun onConfigLoaded(data: RemoteConfigData) {
                feedEdgeWhenLoaded = AppPreferences.getFeedEdgeTime(app)
                loaded = data
            }
        }
        level.setResultListener(listener)

        level.requestData()
        idleUntil { loaded != null }

        val options = assertNotNullAndGet(loaded).properties
        assertEquals(options.getProperty("feedEdgeTime").toLong(), feedEdgeWhenLoaded)
        assertEquals(options.getProperty("userActivityMaxEventsForSend").toInt(), userActivity.getBatchMaxSize())
    }

    /** A value that doesn't parse is skipped; the others still apply, and with no log sender its switch does nothing. */
    @Test
    fun badValueIsSkippedAndTheRestApply() {
        val server = object : ConfigLevel {
            private var listener: ConfigLevel.ConfigListener? = null
            override fun setResultListener(resultListener: ConfigLevel.ConfigListener) {
                listener = resultListener
            }
            override fun requestData() {
                listener?.onConfigLoaded(RemoteConfigData(Properties().apply {
                    setProperty("userActivityMaxEventsForSend", "many")
                    setProperty("premiumDurationInMinutes", "5")
                    setProperty("enableConnectionQualityMonitoring", "true")
                    setProperty("sendLogEvent", "true")
                }, clock.getTimeInSeconds()))
            }
        }
        val level = settingsLevel(server)
        val listener = object : ConfigLevel.ConfigListener {
            override fun onConfigLoaded(data: RemoteConfigData) {}
        }
        level.setResultListener(listener)

        level.requestData()

        assertEquals(150, userActivity.getBatchMaxSize())
        assertEquals(5 * 60 * 1000L, PremiumDurationPrefs(prefs).getDuration())
        assertTrue(PrefSettingsImpl(prefs).isEnabled())
    }

    private fun <T> assertNotNullAndGet(value: T?): T {
        assertNotNull("no config arrived", value)
        return value!!
    }
}
