/*
 * Supplies the SearchPresenter, which the module builds through its history-presenter factory from
 * the play queue, the play-history repository and the two track click handlers.
 */
package app.di;

import app.content.SearchPresenter;
import app.flags.mapping.PlayQueueInteractor;
import app.playhistory.PlayHistoryRepository;
import app.track.DownloadTrackClickHandler;
import app.track.PlayTrackHandler;

public final class SyncProvider implements ok.e_2<SearchPresenter> {

    public static SearchPresenter provideSync(FeatureModule featureModule, PlayQueueInteractor playQueueInteractor, PlayHistoryRepository playHistoryRepository, PlayTrackHandler playTrackHandler, DownloadTrackClickHandler downloadTrackClickHandler) {
        // The module method's name differs from the returned type; the result is still
        // null-checked, so a null presenter fails here rather than later.
        return dagger.internal.Preconditions.checkNotNullFromProvides(featureModule.provideHistoryPresenter(playQueueInteractor, playHistoryRepository, playTrackHandler, downloadTrackClickHandler));
    }
}
