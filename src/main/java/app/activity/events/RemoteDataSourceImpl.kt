/*
 * Sends a batch of user activity events through the Retrofit API and turns the outcome into a
 * Result: Success on a normal return, or Error carrying the exception after it is logged.
 */
package app.activity.events

import app.logging3.AppLogger
import useractivity.UserActivityEvents
import result.Result2 as Result

/**
 * @see RemoteDataSource
 */
internal class RemoteDataSourceImpl(
    private val api: UserActivityApi,
    private val logger: AppLogger
) : RemoteDataSource {

    override suspend fun sendEvents(events: UserActivityEvents): Result<Any> {
        try {
            api.sendBatch(events)
            // The payload is a bare Any because callers only need to know that the send completed.
            return Result.Success(Any())
        } catch (e: Exception) {
            logger.logException(TAG, e)
            return Result.Error(e)
        }
    }

    companion object {
        private const val TAG = "UAEventRemoteDataSource"
    }
}
