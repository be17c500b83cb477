package vigo.sdk

import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class VigoPlaybackDelegateTest {

    /** A buffering end right after playback start closes the startup stall, so the stop reports no stall time. */
    @Test
    fun bufferingEndAfterStartClosesTheStartupStall() {
        val previous = VigoGlobals.telemetryCollector
        VigoGlobals.telemetryCollector = NetworkTelemetryCollector(null, true)
        try {
            val delegate = VigoPlaybackDelegate(PlaybackSession("track"))
            delegate.onPlaybackStart()
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
            delegate.onBufferingEnd(60_000L, 0L)
            ShadowSystemClock.advanceBy(Duration.ofSeconds(30))
            assertEquals(0L, delegate.onPlaybackStop(60_000L, 30_000L).bufferingMs)
        } finally {
            VigoGlobals.telemetryCollector = previous
        }
    }
}
