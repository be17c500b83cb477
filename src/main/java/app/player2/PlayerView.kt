/*
 * Declares the player screen's callbacks; the state and shuffle callbacks do nothing by default.
 */
package app.player2

import controls.PlayerState
import androidx.annotation.StringRes

interface PlayerView : LifecycleAware {
    fun onPlayerStateChanged(state: PlayerState) {}
    fun onShuffleModeChanged(shuffleMode: Boolean) {}
    fun showMessage(@StringRes message: Int)
}
