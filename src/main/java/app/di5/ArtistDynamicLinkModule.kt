/*
 * Dagger module that builds a new ArtistSharePresenterImpl each time an ArtistSharePresenter is
 * requested, passing it the injected share link builder and event logger.
 */
package app.di5

import analytics2.EventLogger
import app.artist.share.ArtistSharePresenter
import app.artist.share.ArtistSharePresenterImpl
import app.dynamiclink.ArtistShareLinkBuilder
import dagger.Module
import dagger.Provides

@Module
class ArtistDynamicLinkModule {

    @Provides
    fun provideArtistDynamicLink(createArtistDynamicLinkUseCase: ArtistShareLinkBuilder,
                                 eventLogger: EventLogger): ArtistSharePresenter{
        return ArtistSharePresenterImpl(createArtistDynamicLinkUseCase, eventLogger)
    }
}
