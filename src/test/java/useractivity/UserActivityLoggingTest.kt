package useractivity

import analytics.AnalyticsScreen
import analytics.AnalyticsTracker
import analytics.EventState
import android.content.Context
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import app.activity.prefs.UserActivityPreferences
import app.logging3.AppLogger
import app.model.ClientInfoDataClass
import app.retrofit.gson.GsonConverterFactory
import app.work.DelegatingWorkerFactory
import app.work.WorkerCreator
import com.app.idleUntil
import com.app.user_activity.worker.UserActivityEventSaveWorker
import com.app.user_activity.worker.UserActivityEventSaveWorkerCreator
import com.app.user_activity.worker.UserActivityEventSendWorker
import com.app.user_activity.worker.UserActivityEventSendWorkerCreator
import kotlinx.coroutines.runBlocking
import net.solnoto.feature.user_activity_logger.data.local.UserActivityEventDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import server.ApiServer
import startup.AppStartTimeRepository
import useractivity.di.UserActivityComponentHolder
import useractivity.di.UserActivityDependencies
import javax.inject.Provider

/** User activity logging: places entered and left are stored, then sent to the server in merged blocks. */
@RunWith(RobolectricTestRunner::class)
class UserActivityLoggingTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = ApiServer.start(0)

    /** WorkManager is forgotten again, so later tests' apps start it with their own workers, not only this test's. */
    @After
    fun stopServer() {
        server.stop()
        forgetWorkManager()
    }

    /**
     * Events recorded by the app's recorder are saved by the save worker into the events table;
     * once two stays are complete, the END event's send worker posts them, merged, to the server
     * and deletes the sent rows.
     */
    @Test
    fun recordedStaysAreSavedThenSentAndDeleted() {
        startWorkManager()
        val dao = UserActivityEventDatabase.getDatabase(context).dao()
        // The events database is kept for the process: rows that earlier tests' screens recorded are removed first.
        runBlocking { dao.delete(*dao.getAll().toTypedArray()) }
        val recorder: UserActivityEventRecorder = UserActivityEventWorkScheduler(context)

        recorder.saveEvent(1_000L, EventState.START, AnalyticsScreen.PLAYER, null)
        idleUntil { rows(dao).size == 1 }
        val saved = rows(dao).single()
        assertEquals(listOf("START", "PLAYER", START_TIME), listOf(saved.eventState, saved.place, saved.sessionIdInMs))

        recorder.saveEvent(4_000L, EventState.END, AnalyticsScreen.PLAYER, null)
        recorder.saveEvent(5_000L, EventState.START, AnalyticsScreen.SEARCH_ONLINE, null)
        idleUntil { rows(dao).size == 3 }
        recorder.saveEvent(6_000L, EventState.END, AnalyticsScreen.SEARCH_ONLINE, "query")

        idleUntil { rows(dao).isEmpty() }
        assertTrue(UserActivityPreferences(context).getLastSendTime() > 0)
    }

    /** Joins the feature as the app does: its component from the dependencies, its workers through the worker factory. */
    private fun startWorkManager() {
        val dependencies = object : UserActivityDependencies {
            override val retrofit: Retrofit = Retrofit.Builder()
                .baseUrl(server.baseUrl())
                .addConverterFactory(GsonConverterFactory.createDefault())
                .build()
            override val logger = AppLogger(object : AnalyticsTracker {
                override fun track(action: String, category: String, params: Map<String, String>) = Unit
                override fun log(event: String) = Unit
                override fun reportEvent(category: String, action: String) = Unit
                override fun reportEventWithParameters(category: String, action: String, params: Map<String, String>) = Unit
            })
            override val context: Context = this@UserActivityLoggingTest.context
            override val clientInfo = ClientInfoDataClass("global-id", "solnoto", "android")
            override val appStartTimeRepository = object : AppStartTimeRepository {
                override fun getAppStartTime(): Long = START_TIME
            }
        }
        // The holder and WorkManager keep their first instance for the process, and an earlier test's screens may have
        // started them with the app's own dependencies: this test joins its own.
        UserActivityComponentHolder::class.java.getDeclaredField("component").apply { isAccessible = true }
            .set(UserActivityComponentHolder, null)
        UserActivityComponentHolder.init(dependencies)
        val provider = UserActivityComponentHolder.analyticsProvider
        val factory = DelegatingWorkerFactory(
            mapOf<Class<out ListenableWorker>, Provider<WorkerCreator>>(
                UserActivityEventSaveWorker::class.java to Provider { UserActivityEventSaveWorkerCreator(provider) },
                UserActivityEventSendWorker::class.java to Provider { UserActivityEventSendWorkerCreator(provider) },
            )
        )
        forgetWorkManager()
        WorkManager.initialize(context, Configuration.Builder().setWorkerFactory(factory).build())
    }

    private fun forgetWorkManager() {
        for (field in listOf("sDefaultInstance", "sDelegatedInstance")) {
            androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
    }

    private fun rows(dao: UserActivityEventDao) = runBlocking { dao.getAll() }

    private companion object {
        const val START_TIME = 500L
    }
}
