/*
 * Suspend operator contract that returns user activity events when the provider is invoked.
 */
package user.activity

import useractivity.UserActivityEvent

interface UserActivityEventProvider {
    suspend operator fun invoke(): List<UserActivityEvent>
}
