package deleteevent

import useractivity.UserActivityEvent

/**
 * Removes the given stored events; returns how many rows went.
 */
interface DeleteUserActivityEventUseCase {
    suspend operator fun invoke(events: List<UserActivityEvent>): Int
}
