/*
 * Builds an ArtistTracksDataSource from an ApiService via
 * AdvertisingModule.provideSolnotoApiDataSource; get() reads the ApiService provider on each call.
 * There is no static create method.
 */
package app.di4;

import app.data.source.ArtistTracksDataSource;
import app.network2.ApiService;
import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MapperFactory implements Factory<ArtistTracksDataSource> {
  private final AdvertisingModule module;
  private final Provider<ApiService> sourceProvider;

  public MapperFactory(AdvertisingModule module, Provider<ApiService> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  /**
   * Static so a caller holding an ApiService can build without the factory; a null result from the
   * module throws NullPointerException.
   */
  public static ArtistTracksDataSource provideMapper(AdvertisingModule module, ApiService source) {
    return Preconditions.checkNotNullFromProvides(module.provideSolnotoApiDataSource(source));
  }

  @Override
  public ArtistTracksDataSource get() {
    return provideMapper(module, sourceProvider.get());
  }
}
