package configdata

import java.util.Properties

/** Remote config values as key/value properties, with the time in seconds they were fetched. */
data class RemoteConfigData(
    val properties: Properties,
    val timestamp: Long
)
