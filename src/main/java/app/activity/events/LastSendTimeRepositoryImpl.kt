/*
 * Stores and reads the last event-send time by handing each call straight to
 * UserActivityPreferences, with no conversion or caching in this class.
 */
package app.activity.events

import app.activity.prefs.UserActivityPreferences

/**
 * @copydoc LastSendTimeRepository
 */
internal class LastSendTimeRepositoryImpl(
    private val preferencesRepository: UserActivityPreferences
) : LastSendTimeRepository {

    override fun setTime(time: Long) {
        preferencesRepository.setLastSendTime(time)
    }

    override fun getTime(): Long {
        return preferencesRepository.getLastSendTime()
    }
}
