package app.player.listeners

import controls.PlayerState

/**
 * The player's repeat and shuffle modes as the user last set them.
 */
interface PlayerModes {
    fun getRepeatMode(): PlayerState

    fun setRepeatMode(repeatMode: PlayerState)

    fun getShuffleMode(): Boolean

    fun setShuffleMode(isShuffle: Boolean)
}
