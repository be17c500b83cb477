package app.player.listeners

/**
 * Stored player settings: the repeat mode as the player's value and the shuffle flag.
 */
interface PlayerPreferencesDataSource {
    fun getRepeatMode(): Int

    fun setRepeatMode(repeatMode: Int)

    fun isShuffle(): Boolean

    fun setShuffle(isShuffle: Boolean)
}
