package location

import connection.ClockSource

/**
 * Whether the location dialog may be offered: it follows the connection quality monitoring
 * switch, which the location serves.
 */
class LocationUsabilityDialogSettings(private val monitoringSettings: ClockSource) {

    val isEnabled: Boolean
        get() = monitoringSettings.isEnabled()
}
