package remoteconfig

import app.cipher.AppPreferences
import app.network.ApiFactoryServer
import com.app.App
import com.app.StartApp
import com.app.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The main screen fetches the app's remote config at start; the server's options reach the settings. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigAtStartTest {
    @get:Rule
    val api = ApiFactoryServer()

    @Test
    fun startReadsRemoteConfigIntoTheSettings() {
        val app = RuntimeEnvironment.getApplication() as App
        StartApp.launchedLauncher()
        idleUntil { app.remoteConfig.lastConfig != null }
        val config = app.remoteConfig.lastConfig
        assertNotNull("no remote config arrived", config)
        assertEquals(config!!.getProperty("feedEdgeTime")!!.toLong(), AppPreferences.getFeedEdgeTime(app))
    }
}
