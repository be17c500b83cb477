/*
 * Forwards event batches unchanged to the RemoteDataSource and returns its Result as is, adding no
 * logic of its own.
 */
package app.activity.events

import useractivity.UserActivityEvents
import result.Result2 as Result

internal class RemoteRepositoryImpl(
    private val dataSource: RemoteDataSource
) : RemoteRepository {

    override suspend fun sendEvents(events: UserActivityEvents): Result<Any> {
        return dataSource.sendEvents(events)
    }
}
