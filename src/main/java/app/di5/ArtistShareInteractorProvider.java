/*
 * Supplies an ArtistSharePresenter that an ArtistDynamicLinkModule builds from a share-link
 * builder and an event logger.
 */
package app.di5;

import analytics2.EventLogger;
import app.dynamiclink.ArtistShareLinkBuilder;
import app.artist.share.ArtistSharePresenter;
import ok.Factory;
import dagger.internal.Preconditions;

public final class ArtistShareInteractorProvider implements Factory<ArtistSharePresenter> {

    /**
     * Passes the module's result through Preconditions.checkNotNullFromProvides before returning it.
     */
    public static ArtistSharePresenter provide(ArtistDynamicLinkModule factory, ArtistShareLinkBuilder builder, EventLogger logger) {
        // checkNotNullFromProvides throws a NullPointerException on a null presenter, so this
        // method never returns null.
        return Preconditions.checkNotNullFromProvides(factory.provideArtistDynamicLink(builder, logger));
    }
}
