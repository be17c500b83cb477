package app.activity.events

import useractivity.UserActivityEvents
import result.Result2 as Result

/**
 * Remote api for sending user activity events.
 */
internal interface RemoteDataSource {

    /**
     * Send events to remote api.
     */
    suspend fun sendEvents(events: UserActivityEvents): Result<Any>
}
