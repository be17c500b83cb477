/*
 * Supplies an ArtistShareLinkBuilder that ArtistLinkParamsModule builds from an
 * ArtistShareBuilder, a TextFormatter and a SingleStringMapper. Its first input type is what
 * ResourcesProvider produces, and its output type is an input of ArtistShareInteractorProvider, so
 * the types chain from Resources to ArtistSharePresenter.
 */
package app.di5;

import app.artist.ArtistShareBuilder;
import app.dynamiclink.ArtistShareLinkBuilder;
import app.text.format.SingleStringMapper;
import app.text.format.TextFormatter;
import ok.Factory;
import dagger.internal.Preconditions;

public final class ServiceProvider implements Factory<ArtistShareLinkBuilder> {

    /**
     * Hands the builder, formatter and string mapper to the factory unchanged, then passes the
     * result through Preconditions.checkNotNullFromProvides.
     */
    public static ArtistShareLinkBuilder provide(ArtistLinkParamsModule factory,
                                                 ArtistShareBuilder artistShareBuilder,
                                                 TextFormatter textFormatter,
                                                 SingleStringMapper singleStringKeeper) {
        return Preconditions.checkNotNullFromProvides(factory.provideDynamicLinkUseCase(artistShareBuilder, textFormatter, singleStringKeeper));
    }

}
