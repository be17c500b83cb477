/*
 * Stores id lists in SharedPreferences as comma-separated strings: put writes the raw string and
 * getList parses it back into Long values. getList needs a default for the key in the defaults map
 * and throws NullPointerException for any other key; only "foregroundStreamingPossessors" has one,
 * an empty string.
 */
package app.prefs

import android.content.SharedPreferences
import androidx.collection.ArrayMap
import app.logging3.Logger2
import app.logging3.StringUtils
import java.util.ArrayList

class PrefsListStore(private val preferences: SharedPreferences) : ListStore<String> {
    private fun readList(key: String, defaultValue: String): List<Long> {
        val players = ArrayList<Long>()
        val s = preferences.getString(key, defaultValue)

        if (!StringUtils.isEmpty(s)) {
            parseIds(players, s!!)
        }
        return players
    }

    private fun parseIds(result: MutableList<Long>, prossessorsString: String) {
        // Trailing empty entries are dropped; entries that are not numbers are logged and skipped
        val list = prossessorsString.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (s in list) {
            try {
                result.add(s.toLong())
            } catch (e: NumberFormatException) {
                Logger2.logException(this, e)
            }

        }
    }

    override fun getList(key: String): List<Long> {
        val defaultValue = defaults[key]!!
        return readList(key, defaultValue)
    }

    override fun put(key: String, value: String) {
        // apply commits asynchronously, so the change reaches disk after this returns.
        preferences.edit().putString(key, value).apply()
    }

    companion object {

        private val defaults = ArrayMap<String, String>().apply {
            put(
                "foregroundStreamingPossessors",
                ""
            )
        }
    }

}
