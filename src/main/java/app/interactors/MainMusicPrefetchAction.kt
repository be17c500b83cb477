package app.interactors

import kotlin.jvm.internal.u0_2

class MainMusicPrefetchAction(
    val interactor: ChangePlayingMediaSourceInteractor,
    val arg: u0_2
) : () -> Unit {
    override fun invoke() {
        // Applies the repeat mode without the saving step done by the fetch action.
        interactor.applyRepeatModeStatic(arg)
    }
}
