/*
 * Supplies a GeoApi from AppDataModule.provideUserGeoApi, with no inputs beyond the module.
 * RequestFactory takes a GeoApi as one of its arguments.
 */
package app.di4;

import app.usergeo.GeoApi;
import ok.e_2;
import dagger.internal.Preconditions;

public final class HttpClientFactory implements e_2<GeoApi> {
  private final AppDataModule dataModule;

  public HttpClientFactory(AppDataModule dataModule) {
    this.dataModule = dataModule;
  }

  public static HttpClientFactory create(AppDataModule dataModule) {
    return new HttpClientFactory(dataModule);
  }

  /**
   * Both get() and direct callers go through this null check, which throws NullPointerException on
   * a null module result.
   */
  public static GeoApi provide(AppDataModule dataModule) {
    return Preconditions.checkNotNullFromProvides(dataModule.provideUserGeoApi());
  }

  @Override
  public GeoApi get() {
    return provide(dataModule);
  }
}
