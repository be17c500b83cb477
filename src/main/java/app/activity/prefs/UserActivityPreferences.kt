/*
 * Keeps the analytics batching settings and the last send time in one private SharedPreferences
 * file, with one key per value. Each setter commits with apply, so the disk write is asynchronous,
 * while later reads in the same process see the new value at once. Each getter returns a fixed
 * default until its key has been written.
 */
package app.activity.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * Analytics Config Preferences
 */
class UserActivityPreferences(context: Context) {

    private val sharedPreferences: SharedPreferences

    init {
        // SharedPreferences instances opened under the same name within a process share one store,
        // so writes made through one UserActivityPreferences are visible through any other.
        sharedPreferences = context.getSharedPreferences(
            "userActivityLogger", Context.MODE_PRIVATE
        )
    }

    fun setBatchMaxSize(size: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(EVENTS_BATCH_MAX_SIZE_FOR_SEND, size)
        editor.apply()
    }

    /**
     * Returns 150 until setBatchMaxSize has stored a value.
     */
    fun getBatchMaxSize(): Int = sharedPreferences.getInt(EVENTS_BATCH_MAX_SIZE_FOR_SEND, 150)

    fun setBatchMinSize(size: Int) {
        val editor = sharedPreferences.edit()
        editor.putInt(EVENTS_BATCH_MIN_SIZE_FOR_SEND, size)
        editor.apply()
    }

    /**
     * Returns 2 until setBatchMinSize has stored a value.
     */
    fun getBatchMinSize(): Int = sharedPreferences.getInt(EVENTS_BATCH_MIN_SIZE_FOR_SEND, 2)

    fun setSendingFrequency(millis: Long) {
        val editor = sharedPreferences.edit()
        editor.putLong(SENDING_EVENTS_FREQUENCY, millis)
        editor.apply()
    }

    /**
     * The value is in milliseconds, so the default of 1000 is one second.
     */
    fun getSendingFrequency(): Long = sharedPreferences.getLong(SENDING_EVENTS_FREQUENCY, 1000)

    fun setLastSendTime(time: Long) {
        val editor = sharedPreferences.edit()
        editor.putLong(LAST_SEND_TIME, time)
        editor.apply()
    }

    /**
     * Returns 0 when no send time has been stored yet.
     */
    fun getLastSendTime(): Long = sharedPreferences.getLong(LAST_SEND_TIME, 0)

    companion object {
        // These strings are the on-disk keys, so changing one makes previously stored values
        // unreadable and the getters fall back to their defaults.
        private const val EVENTS_BATCH_MAX_SIZE_FOR_SEND: String = "EVENTS_BATCH_MAX_SIZE_FOR_SEND"
        private const val EVENTS_BATCH_MIN_SIZE_FOR_SEND: String = "EVENTS_BATCH_MIN_SIZE_FOR_SEND"
        private const val SENDING_EVENTS_FREQUENCY: String = "SENDING_EVENTS_FREQUENCY"
        private const val LAST_SEND_TIME: String = "LAST_SEND_TIME"
    }

}
