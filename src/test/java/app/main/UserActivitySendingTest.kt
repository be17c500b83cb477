package app.main

import androidx.work.WorkManager
import app.network.ApiFactoryServer
import com.app.App
import com.app.StartApp
import com.app.goOnline
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserActivitySendingTest {
    /** The screen reaches the app's API: the stand-in's, as ApiFactory keeps the first base URL of the process. */
    @get:Rule
    val api = ApiFactoryServer()

    /** The main screen, given its use cases by its members injector, schedules the sending of the user's activity events. */
    @Test
    fun launcherSchedulesUserActivitySending() {
        val app = RuntimeEnvironment.getApplication() as App
        goOnline()
        StartApp.launchedLauncher()
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("UserActivityEventSendWorker").get()
        assertEquals(1, work.size)
    }
}
