package remoteconfig

import configdata.RemoteConfigData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import time.TimeRepository
import java.util.Properties

@RunWith(RobolectricTestRunner::class)
class CachedConfigLevelTest {

    private var now = 1_000L
    private val clock = object : TimeRepository {
        override fun currentTime() = now
        override fun getTimeInSeconds() = now
    }

    /** The server level, answering with config stamped at the current time. */
    private var serverRequests = 0
    private val server = object : ConfigLevel {
        private var listener: ConfigLevel.ConfigListener? = null
        override fun setResultListener(resultListener: ConfigLevel.ConfigListener) {
            listener = resultListener
        }
        override fun requestData() {
            serverRequests++
            listener?.onConfigLoaded(RemoteConfigData(Properties().apply { setProperty("ads", "$serverRequests") }, now))
        }
    }

    /** Remote config is fetched once and served from memory for a day, then fetched again. */
    @Test
    fun configIsCachedForADay() {
        val received = mutableListOf<RemoteConfigData>()
        val listener = object : ConfigLevel.ConfigListener {
            override fun onConfigLoaded(data: RemoteConfigData) {
                received += data
            }
        }
        val level = CachedConfigLevel(server, clock)
        level.setResultListener(listener)

        level.requestData()
        now += 24 * 60 * 60
        level.requestData()
        assertEquals(1, serverRequests)
        assertSame(received[0], received[1])

        now += 1
        level.requestData()
        assertEquals(2, serverRequests)
        assertEquals("2", received[2].properties.getProperty("ads"))
    }
}
