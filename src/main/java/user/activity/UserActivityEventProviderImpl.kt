package user.activity

import useractivitydata.UserActivityEvent
import useractivitydata.UserActivityEventDao

class UserActivityEventProviderImpl(
    private val userActivityEventDao: UserActivityEventDao) : UserActivityEventProvider {
    /**
     * Returns every stored event in one call, with no paging.
     */
    override suspend operator fun invoke(): List<UserActivityEvent> = userActivityEventDao.getAllEvents()
}
