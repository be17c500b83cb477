package app.di4;

import app.data.source.ArtistTracksDataSource;
import app.network2.ApiService;
import inject.Factory;
import dagger.internal.Preconditions;

/**
 * Builds ArtistTracksDataSource through AdvertisingModule.provideApiDataSource from an ApiService.
 */
public final class MapperFactory implements Factory<ArtistTracksDataSource> {
  /**
   * The module instance receives the call, so it must not be null.
   */
  public static ArtistTracksDataSource provideMapper(AdvertisingModule module, ApiService source) {
    return Preconditions.checkNotNullFromProvides(module.provideSolnotoApiDataSource(source));
  }

  @Override
  public ArtistTracksDataSource get() {
    return provideMapper((AdvertisingModule)null, (ApiService)null);
  }
}
