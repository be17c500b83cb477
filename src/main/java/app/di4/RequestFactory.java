package app.di4;

import app.usergeo.GeoApi;
import ok.e_2;
import ok.h_2;
import cache.CacheRequest;
import app.token.TokenDataSource;

/**
 * Holds no providers. The GeoApi input is the type HttpClientFactory produces.
 */
public final class RequestFactory implements e_2<CacheRequest> {
  public static CacheRequest create(
      AppDataModule dataModule, GeoApi geoApi, TokenDataSource tokenDataSource) {
    return h_2.f(dataModule.provideUserGeoRepository(geoApi, tokenDataSource));
  }
}
