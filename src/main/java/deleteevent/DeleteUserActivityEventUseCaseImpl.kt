package deleteevent

import useractivity.UserActivityEvent
import useractivity.UserActivityEventDao

class DeleteUserActivityEventUseCaseImpl(
    private val userActivityEventDao: UserActivityEventDao,
) : DeleteUserActivityEventUseCase {

    override suspend operator fun invoke(events: List<UserActivityEvent>): Int =
        if (events.isEmpty()) 0 else userActivityEventDao.delete(*events.toTypedArray())
}
