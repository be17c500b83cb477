package app.activity.events

import useractivity.UserActivityEvents
import result.Result2 as Result

/**
 * Remote api for sending user activity events. Upper level API.
 */
internal interface RemoteRepository {

    /**
     * Send events to remote API.
     */
    suspend fun sendEvents(events: UserActivityEvents): Result<Any>
}
