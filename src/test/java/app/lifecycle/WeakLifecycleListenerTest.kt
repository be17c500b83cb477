package app.lifecycle

import org.junit.Assert.assertEquals
import org.junit.Test

class WeakLifecycleListenerTest {

    @Test
    fun startAndStopReachTheSetListener() {
        val events = mutableListOf<String>()
        val callback = object : LifecycleListener.Callback2 {
            override fun onStarted() { events += "started" }
            override fun onStopped() { events += "stopped" }
        }
        val listener = WeakLifecycleListener()
        listener.setListener(callback)

        listener.onStarted()
        listener.onStopped()

        assertEquals(listOf("started", "stopped"), events)
    }
}
