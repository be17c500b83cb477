/*
 * Fulfils the provider contract by returning the DAO's getAll result unchanged on each invocation.
 */
package user.activity

import useractivity.UserActivityEvent
import useractivity.UserActivityEventDao

class UserActivityEventProviderImpl(
    private val userActivityEventDao: UserActivityEventDao) : UserActivityEventProvider {
    override suspend operator fun invoke(): List<UserActivityEvent> = userActivityEventDao.getAll()
}
