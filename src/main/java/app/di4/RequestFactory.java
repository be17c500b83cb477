/*
 * Creates a CacheRequest in a single static call by passing a GeoApi and a TokenDataSource to
 * AppDataModule.provideUserGeoRepository.
 */
package app.di4;

import app.usergeo.GeoApi;
import ok.e_2;
import dagger.internal.Preconditions;
import cache.CacheRequest;
import app.token.TokenDataSource;

public final class RequestFactory implements e_2<CacheRequest> {
  /**
   * Returns the product, not a factory object. A null from the module throws NullPointerException.
   */
  public static CacheRequest create(
      AppDataModule dataModule, GeoApi geoApi, TokenDataSource tokenDataSource) {
    return Preconditions.checkNotNullFromProvides(dataModule.provideUserGeoRepository(geoApi, tokenDataSource));
  }
}
