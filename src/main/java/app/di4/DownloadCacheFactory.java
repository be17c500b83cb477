/*
 * Static-only: hands an ArtistTracksDataSource to AdvertisingModule.provideArtistTracksRepository
 * and returns the resulting ArtistTracksRepository, throwing if the module returns null.
 */
package app.di4;

import app.artist.ArtistTracksRepository;
import app.data.source.ArtistTracksDataSource;
import ok.e_2;
import dagger.internal.Preconditions;

public final class DownloadCacheFactory implements e_2<ArtistTracksRepository> {
  public static ArtistTracksRepository create(final AdvertisingModule module,
                                              final ArtistTracksDataSource dataSource) {
    return Preconditions.checkNotNullFromProvides(module.provideArtistTracksRepository(dataSource));
  }
}
