package app.player.listeners

import controls.PlayerState

/**
 * The player modes over the stored player settings.
 */
class PlayerModeStore(private val dataSource: PlayerPreferencesDataSource) : PlayerModes {

    override fun getRepeatMode(): PlayerState = PlayerState.fromRepeatMode(dataSource.getRepeatMode())

    override fun setRepeatMode(repeatMode: PlayerState) {
        dataSource.setRepeatMode(repeatMode.repeatMode)
    }

    override fun getShuffleMode(): Boolean = dataSource.isShuffle()

    override fun setShuffleMode(isShuffle: Boolean) {
        dataSource.setShuffle(isShuffle)
    }
}
