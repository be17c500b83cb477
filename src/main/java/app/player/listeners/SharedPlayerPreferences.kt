package app.player.listeners

import android.content.SharedPreferences
import com.google.android.exoplayer2.Player

/**
 * Player settings kept in the app's shared preferences; repeat is off and shuffle is off until set.
 */
class SharedPlayerPreferences(private val sharedPreferences: SharedPreferences) : PlayerPreferencesDataSource {

    override fun getRepeatMode(): Int = sharedPreferences.getInt(KEY_REPEAT_MODE, Player.REPEAT_MODE_OFF)

    override fun setRepeatMode(repeatMode: Int) {
        sharedPreferences.edit().putInt(KEY_REPEAT_MODE, repeatMode).apply()
    }

    override fun isShuffle(): Boolean = sharedPreferences.getBoolean(KEY_SHUFFLE, false)

    override fun setShuffle(isShuffle: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_SHUFFLE, isShuffle).apply()
    }

    private companion object {
        const val KEY_REPEAT_MODE = "player_repeat_mode"
        const val KEY_SHUFFLE = "player_shuffle"
    }
}
