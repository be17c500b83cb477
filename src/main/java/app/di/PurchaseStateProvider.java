package app.di;

import app.flags.mapping.PlayQueueInteractor;
import app.interactors.TopTracksSource;
import app.novelty.presentation.ContentFreshPresenter;
import app.track.DownloadTrackClickHandler;
import app.track.PlayTrackHandler;

public final class PurchaseStateProvider implements ok.e_2<ContentFreshPresenter> {

    /**
     * Builds the presenter from the module, and the result is passed through dagger.internal.Preconditions.checkNotNullFromProvides before being
     * returned to the graph.
     */
    public static ContentFreshPresenter provideBilling(FeatureModule featureModule, TopTracksSource topTracksSource, PlayQueueInteractor playQueueInteractor, PlayTrackHandler playTrackHandler, DownloadTrackClickHandler downloadTrackClickHandler) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(featureModule.provideMainMusicPresenter(topTracksSource, playQueueInteractor, playTrackHandler, downloadTrackClickHandler));
    }
}
