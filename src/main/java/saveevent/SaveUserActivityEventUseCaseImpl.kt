package saveevent

import analytics.AnalyticsScreen
import analytics.EventState
import android.content.Context
import android.net.wifi.WifiManager
import startup.AppStartTimeRepository
import useractivity.UserActivityEvent
import useractivity.UserActivityEventDao

/**
 * Saves the event under the current app session, with the Wi-Fi signal strength at this moment
 * (0 when it can't be read).
 */
class SaveUserActivityEventUseCaseImpl(
    private val context: Context,
    private val userActivityEventDao: UserActivityEventDao,
    private val appStartTimeRepository: AppStartTimeRepository,
) : SaveUserActivityEventUseCase {

    override suspend fun save(
        time: Long,
        eventState: EventState,
        place: AnalyticsScreen,
        placeClarification: String?,
    ): List<Long> {
        val event = UserActivityEvent(
            id = 0,
            eventState = eventState.name,
            sessionIdInMs = appStartTimeRepository.getAppStartTime(),
            eventTimeInMs = time,
            internetConnectionRssi = rssi(),
            place = place.name,
            placeClarification = placeClarification,
        )
        return userActivityEventDao.insert(event)
    }

    @Suppress("DEPRECATION")
    private fun rssi(): Int = try {
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        wifi?.connectionInfo?.rssi ?: 0
    } catch (e: Exception) {
        0
    }
}
