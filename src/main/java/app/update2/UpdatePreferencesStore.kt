/*
 * Persists update-tracking values in the default SharedPreferences: two timestamps written as
 * Clock.now() strings, an enable flag, the last start time and an update interval, with a default
 * returned for each missing key.
 */
package app.update2

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import datetime.Clock
import updatecheck.TrackRepository

class UpdatePreferencesStore(context: Context) : TrackRepository {
    private val preferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    override fun saveInAppUpdateShownDate() {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        preferences.edit()
            .putString(dateWhenInAppUpdateShown, Clock.now().toString())
            .apply()
    }

    override fun saveCompleteUpdateShownDate() {
        preferences.edit()
            .putString(dateWhenCompleteUpdateShown, Clock.now().toString())
            .apply()
    }

    /**
     * orEmpty turns the nullable result of getString into a non-null String.
     */
    override fun getCompleteUpdateShownDate(): String =
        preferences.getString(dateWhenCompleteUpdateShown, "").orEmpty()

    override fun getInAppUpdateShownDate(): String =
        preferences.getString(dateWhenInAppUpdateShown, "").orEmpty()

    /**
     * The feature stays off until the flag is explicitly stored.
     */
    override fun isInAppUpdateEnabled(): Boolean =
        preferences.getBoolean(
            IS_IN_APP_UPDATE_ENABLE,
            false
        )

    /**
     * A missing key returns the current time, so a start that was never recorded looks as if it
     * just happened.
     */
    override fun getLastStartTime(): Long = preferences.getLong(
        LAST_APP_START,
        Clock.now().toMillis()
    )

    /**
     * Stored as a Long with a default of 10 and narrowed by toInt, which truncates values outside
     * the Int range.
     */
    override fun getUpdateInterval(): Int =
        preferences.getLong(intervalWhenNeedUpdate, 10)
            .toInt()

    companion object {
        const val IS_IN_APP_UPDATE_ENABLE = "isInAppUpdateEnabled"
        const val dateWhenCompleteUpdateShown = "dateWhenCompleteUpdateShown"
        const val dateWhenInAppUpdateShown = "dateWhenInAppUpdateShown"
        const val LAST_APP_START = "last_start_time"
        const val intervalWhenNeedUpdate = "intervalWhenNeedUpdate"
    }
}
