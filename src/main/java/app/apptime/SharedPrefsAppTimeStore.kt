/*
 * Keeps install and update timestamps as Long values in the given SharedPreferences, under keys
 * prefixed with the application id.
 */
package app.apptime

import android.content.SharedPreferences
import androidx.core.content.edit

class SharedPrefsAppTimeStore(
    applicationId: String,
    private val appTimeSharedPreferences: SharedPreferences
) : LocalStorage {
    private val installKey: String = "${applicationId}APP_INSTALL_TIMESTAMP"
    private val updateKey: String = "${applicationId}APP_UPDATE_TIMESTAMP"
    override fun saveInstallTime(timeStamp: Long) {
        // The edit helper without commit set to true applies the change asynchronously.
        appTimeSharedPreferences.edit {
            putLong(installKey, timeStamp)
        }
    }

    override fun saveUpdateTime(timestampInMills: Long) {
        appTimeSharedPreferences.edit {
            putLong(updateKey, timestampInMills)
        }
    }

    /**
     * Returns 0 when no update time has been saved yet.
     */
    override fun getUpdateTime(): Long = appTimeSharedPreferences.getLong(updateKey, 0L)
}
