package app.interactors

import com.google.android.exoplayer2.Player
import kotlin.jvm.internal.Ref.IntRef as u0_2

class MainMusicFetchAction(
    val arg: u0_2,
    val interactor: ChangePlayingMediaSourceInteractor
) : () -> Unit {
    override fun invoke() {
        // Saves the player's repeat mode in the stored argument (-1 without a player) and forces
        // ALL while the queue changes; it can be run more than once.
        arg.element = interactor.getPlayer()?.repeatMode ?: -1
        interactor.getPlayer()?.repeatMode = Player.REPEAT_MODE_ALL
    }
}
