/*
 * Supplies an ArtistShareBuilder that ArtistLinkParamsModule builds from Android Resources,
 * throwing instead of returning null.
 */
package app.di5;

import android.content.res.Resources;

import app.artist.ArtistShareBuilder;
import ok.Factory;
import dagger.internal.Preconditions;

public final class ResourcesProvider implements Factory<ArtistShareBuilder> {

    public static ArtistShareBuilder provide(ArtistLinkParamsModule factory, Resources resources) {
        return Preconditions.checkNotNullFromProvides(factory.provideParamsRepository(resources));
    }
}
