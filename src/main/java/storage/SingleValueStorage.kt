package storage

import android.content.Context
import com.google.gson.Gson

/**
 * Keeps one value of [type] in its own shared preferences under [key], as JSON written by [gson]
 * and encrypted by [stringEncripter]. A value that can't be read back counts as none.
 */
abstract class SingleValueStorage<T>(
    context: Context,
    private val stringEncripter: StringEncripter,
    preferencesName: String,
    private val key: String,
    private val type: Class<T>,
    private val gson: Gson,
) {

    private val preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)

    fun save(value: T) {
        preferences.edit().putString(key, stringEncripter.encrypt(gson.toJson(value))).apply()
    }

    fun load(): T? {
        val stored = preferences.getString(key, null) ?: return null
        return try {
            gson.fromJson(stringEncripter.decrypt(stored), type)
        } catch (e: Exception) {
            null
        }
    }

    fun clear() {
        preferences.edit().remove(key).apply()
    }
}
