package app.activity.events

import retrofit2.http.Body
import retrofit2.http.POST
import useractivity.UserActivityEvents

/**
 * Api for sending user activity events on backend server.
 */
internal interface UserActivityApi {

    /**
     * Request for sending a block of event data.
     */
    @POST("batch")
    suspend fun sendBatch(@Body eventsBlock: UserActivityEvents)
}
