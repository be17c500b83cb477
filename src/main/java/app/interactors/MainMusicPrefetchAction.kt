package app.interactors

import com.google.android.exoplayer2.Player
import kotlin.jvm.internal.Ref.IntRef as u0_2

class MainMusicPrefetchAction(
    val interactor: ChangePlayingMediaSourceInteractor,
    val arg: u0_2
) : () -> Unit {
    override fun invoke() {
        // Restores the repeat mode that the fetch action saved.
        interactor.getPlayer()?.repeatMode = arg.element
    }
}
