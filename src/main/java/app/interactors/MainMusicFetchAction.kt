package app.interactors

import kotlin.jvm.internal.u0_2

class MainMusicFetchAction(
    val arg: u0_2,
    val interactor: ChangePlayingMediaSourceInteractor
) : () -> Unit {
    override fun invoke() {
        // Passes the stored argument to the interactor on each invocation, so the action can be
        // run more than once.
        interactor.saveRepeatModeAndEnableAll(arg)
    }
}
