/*
 * Builds the screen presenter from the pagination source and the play-queue, play/pause and
 * download click handlers, returning it as the presenter contract.
 */
package app.dorvelio.di

import app.welmetix.DorveLioPresenter
import app.welmetix.DorveLioPresenterContract
import app.flags.mapping.PlayQueueInteractor
import app.track.DownloadTrackClickHandler
import app.track.PlayTrackHandler
import dorvelio.DorveLioPaginationSource

class DorveLioPresentationModule {
    fun providePresenter(
        getDorveLioUseCase: DorveLioPaginationSource,
        changePlayQueueUseCase: PlayQueueInteractor,
        clickOnTrackToPlayOrPauseUseCase: PlayTrackHandler,
        clickDownloadTrackUseCase: DownloadTrackClickHandler
    ): DorveLioPresenterContract {
        // Arguments are passed by name, so this function's parameter order does not have to match
        // the constructor's.
        return DorveLioPresenter(
            getDorveLioUseCase = getDorveLioUseCase,
            changePlayQueueUseCase = changePlayQueueUseCase,
            clickOnTrackToPlayOrPauseUseCase = clickOnTrackToPlayOrPauseUseCase,
            clickDownloadTrackUseCase = clickDownloadTrackUseCase
        )
    }
}
