/*
 * Wraps HttpClientModule.provideHttpClient as a factory for OkHttpClient; it takes no other
 * dependencies, and each get() calls the module again.
 */
package app.di4;

import okhttp3.OkHttpClient;
import inject.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the OkHttpClient from HttpClientModule.provideHttpClient.
 */
public final class DispatchFactory implements Factory<OkHttpClient> {
  private final HttpClientModule httpClientModule;

  public DispatchFactory(HttpClientModule httpClientModule) {
    this.httpClientModule = httpClientModule;
  }

  @Override
  public OkHttpClient get() {
    return provideDispatch(httpClientModule);
  }

  public static DispatchFactory create(HttpClientModule httpClientModule) {
    return new DispatchFactory(httpClientModule);
  }

  /**
   * Throws NullPointerException if the module returns no client, instead of returning null to the
   * caller.
   */
  public static OkHttpClient provideDispatch(HttpClientModule httpClientModule) {
    return Preconditions.checkNotNullFromProvides(httpClientModule.provideHttpClient());
  }
}
