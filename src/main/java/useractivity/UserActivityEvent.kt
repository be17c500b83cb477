package useractivity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One stored user activity event (table `events`): entering (START) or leaving (END) a place,
 * with the session it belongs to and the connection's signal strength at that moment.
 */
@Entity(tableName = "events")
data class UserActivityEvent(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "event_state")
    val eventState: String,
    @ColumnInfo(name = "session_id_in_ms")
    val sessionIdInMs: Long,
    @ColumnInfo(name = "event_time_in_ms")
    val eventTimeInMs: Long,
    @ColumnInfo(name = "internet_connection_rssi")
    val internetConnectionRssi: Int,
    @ColumnInfo(name = "place")
    val place: String,
    @ColumnInfo(name = "place_clarification")
    val placeClarification: String?,
) {
    /** The names the event merger reads them under. */
    val state: String get() = eventState
    val sessionId: Long get() = sessionIdInMs
    val time: Long get() = eventTimeInMs
    val value: Int get() = internetConnectionRssi
}
