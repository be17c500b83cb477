/*
 * Dagger module for the artist share link chain: Resources produce an ArtistShareProvider bound as
 * ArtistShareBuilder, which is combined with the injected formatter and string mapper into an
 * ArtistShareLinkBuilder.
 */
package app.di5

import android.content.res.Resources
import app.artist.ArtistShareBuilder
import app.artist.ArtistShareProvider
import app.dynamiclink.ArtistShareLinkBuilder
import app.text.format.SingleStringMapper
import app.text.format.TextFormatter
import dagger.Module
import dagger.Provides

@Module
class ArtistLinkParamsModule {

    @Provides
    fun provideParamsRepository(resources: Resources): ArtistShareBuilder {
        return ArtistShareProvider(resources)
    }

    @Provides
    fun provideDynamicLinkUseCase(paramsRepository: ArtistShareBuilder,
                                  dynamicLinkRepository: TextFormatter,
                                  shortCutter: SingleStringMapper): ArtistShareLinkBuilder {
        // The constructor takes the formatter first and the params builder second, the reverse of
        // this method's parameter order.
        return ArtistShareLinkBuilder(dynamicLinkRepository, paramsRepository, shortCutter)
    }
}
