package app.di4;

import auth.AuthService;
import inject.Factory;
import inject.Preconditions;

/**
 * Supplies the AuthService from HttpClientModule.provideHttpClient.
 */
public final class DispatchFactory implements Factory<AuthService> {
  private final HttpClientModule httpClientModule;

  public DispatchFactory(HttpClientModule httpClientModule) {
    this.httpClientModule = httpClientModule;
  }

  @Override
  public AuthService get() {
    return provideDispatch(httpClientModule);
  }

  public static DispatchFactory create(HttpClientModule httpClientModule) {
    return new DispatchFactory(httpClientModule);
  }

  /**
   * The module instance is the only input and must not be null.
   */
  public static AuthService provideDispatch(HttpClientModule httpClientModule) {
    return Preconditions.checkNotNullFromProvides(httpClientModule.provideHttpClient());
  }
}
