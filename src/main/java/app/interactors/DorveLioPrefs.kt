/*
 * Reads a stored flag, defaulting to true when it has never been saved.
 */
package app.interactors

import android.content.SharedPreferences

class DorveLioPrefs(private val sharedPreferences: SharedPreferences) {
    fun isNeedToShowDorveLioInfo() =
        sharedPreferences.getBoolean("isNeedToShowDorveLioInfo", true)
}
