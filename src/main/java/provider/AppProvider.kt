package provider

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.cipher.AppPreferences
import app.connectionquality.PrefSettingsImpl
import app.dialog2.DialogAdConfig
import app.dialog2.SharedPrefsDialogAdConfig
import app.player.PermissionHelper
import app.playhistory.PlayHistoryClearer
import com.app.App
import com.app.ui.obrelio.MusicSetDetailActivity
import config.ConfigData
import di.MainActivityComponent
import di.MainActivityModule
import location.LocationService
import location.LocationUsabilityDialogSettings
import net.solnoto.feature.music_set.api.MusicSet

/**
 * What the main screen reaches through the application: its part of the graph, the permission
 * and location helpers, the dialogs' settings and the remote config they read.
 */
class AppProvider private constructor(private val app: App) {

    val context: Context get() = app

    private val preferences: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(app)

    val appComponent = Component()

    /** The graph as the main screen uses it. */
    inner class Component {

        fun plus(module: MainActivityModule): MainActivityComponent = MainActivityComponent(module)

        fun playHistoryRepository(): PlayHistoryClearer = app.appComponent.playHistoryClearer
    }

    val permissionHelper: PermissionHelper by lazy { PermissionHelper(app.analytics) }

    val locationUsabilityDialogSettings: LocationUsabilityDialogSettings by lazy {
        LocationUsabilityDialogSettings(PrefSettingsImpl(preferences))
    }

    val locationUsabilityDialogAdConfig: DialogAdConfig by lazy { SharedPrefsDialogAdConfig(preferences) }

    val locationService: LocationService by lazy { LocationService(app, permissionHelper) }

    /** The remote config last fetched; null until one arrived, and then no dialog is shown. */
    val dialogsConfig: ConfigData? get() = app.remoteConfig.lastConfig

    val startupDialogConfig: ConfigData? get() = dialogsConfig

    val infoDialogConfig: ConfigData? get() = dialogsConfig

    val policyDialogRepository: ConfigData? get() = dialogsConfig

    val policyDialogSettings: SharedPreferences get() = preferences

    /** Counts the start of this version, which the start-bound dialogs read. */
    fun onMainScreenCreated() {
        AppPreferences.incrementAppStartCount(app)
        AppPreferences.setLastStartTime(app, System.currentTimeMillis())
    }

    /** The screen is set up: the connection to the music service is made. */
    fun initializeCore() {
        app.appComponent.musicServiceConnection
    }

    fun openMusicSet(musicSet: MusicSet) {
        app.startActivity(
            Intent(app, MusicSetDetailActivity::class.java)
                .putExtra(EXTRA_MUSIC_SET_URL, musicSet.url)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    companion object {
        private const val EXTRA_MUSIC_SET_URL = "extra_musicset_url"
        private var instance: AppProvider? = null

        @JvmStatic
        fun get(context: Context): AppProvider {
            val app = context.applicationContext as App
            return instance?.takeIf { it.app === app } ?: AppProvider(app).also { instance = it }
        }
    }
}
