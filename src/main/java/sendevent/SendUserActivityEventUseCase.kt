package sendevent

import result.Result2
import ux.MergedEvent

/**
 * Sends merged events to the server.
 */
interface SendUserActivityEventUseCase {
    suspend operator fun invoke(events: List<MergedEvent>): Result2<Any>
}
