package app.dorvelio.di;

import app.welmetix.DorveLioPresenterContract;
import app.flags.mapping.PlayQueueInteractor;
import app.track.DownloadTrackClickHandler;
import app.track.PlayTrackHandler;
import dorvelio.DorveLioPaginationSource;
import ok.e_2;
import dagger.internal.Preconditions;

public final class PresenterContractProvider implements e_2<DorveLioPresenterContract> {
    /**
     * Builds the presenter contract from the pagination source, play queue interactor, play
     * handler and download handler through the presentation module; the result goes through Preconditions.checkNotNullFromProvides.
     */
    public static DorveLioPresenterContract provide(DorveLioPresentationModule module, DorveLioPaginationSource paginationSource, PlayQueueInteractor playQueueInteractor, PlayTrackHandler playTrackHandler, DownloadTrackClickHandler downloadTrackClickHandler) {
        return Preconditions.checkNotNullFromProvides(module.providePresenter(paginationSource, playQueueInteractor, playTrackHandler, downloadTrackClickHandler));
    }
}
