package app.billing.manager

import analytics.AnalyticsScreen
import analytics.EventState
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import useractivity.UserActivityEventRecorder

/** A screen's stay at a place is logged: START each time it is shown, END each time it is left. */
@RunWith(RobolectricTestRunner::class)
class PlaceLoggingTest {

    @Test
    fun shownAndLeftScreenRecordsItsStays() {
        val recorded = mutableListOf<Triple<EventState, AnalyticsScreen, String?>>()
        val recorder = object : UserActivityEventRecorder {
            override fun saveEvent(time: Long, eventState: EventState, place: AnalyticsScreen, placeClarification: String?) {
                recorded += Triple(eventState, place, placeClarification)
            }
        }
        var tab = "popular"
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).create()
        BillingManager(recorder).showPlaceDialog(screen.get().lifecycle, AnalyticsScreen.PLAYER) { tab }

        screen.start().resume().pause()
        tab = "new"
        screen.resume().pause().stop().destroy()

        assertEquals(
            listOf(
                Triple(EventState.START, AnalyticsScreen.PLAYER, "popular"),
                Triple(EventState.END, AnalyticsScreen.PLAYER, "popular"),
                Triple(EventState.START, AnalyticsScreen.PLAYER, "new"),
                Triple(EventState.END, AnalyticsScreen.PLAYER, "new"),
            ),
            recorded
        )
    }
}
