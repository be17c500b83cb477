package app.di5;

import analytics2.EventLogger;
import app.dynamiclink.ArtistShareLinkBuilder;
import app.share.ArtistShareInteractor;
import ok.Factory;
import ok.Preconditions;

public final class ArtistShareInteractorProvider implements Factory<ArtistShareInteractor> {

    /**
     * Passes the module's result through Preconditions.f before returning it.
     */
    public static ArtistShareInteractor provide(ShareModule factory, ArtistShareLinkBuilder builder, EventLogger logger) {
        return Preconditions.f(factory.provideArtistShareInteractor(builder, logger));
    }
}
