/*
 * Produces a PersonInfoWebService from an ApiService via AppModule.providePersonInfoWebService.
 * get() reads storeProvider each time and calls the static provideTracker, which checks the result
 * for null.
 */
package app.di4;

import app.mapping.PersonInfoWebService;
import app.network2.ApiService;
import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TrackerFactory implements Factory<PersonInfoWebService> {
  private final AppModule module;

  /**
   * Supplies the ApiService passed to the module as source.
   */
  private final Provider<ApiService> storeProvider;

  public TrackerFactory(AppModule module, Provider<ApiService> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public PersonInfoWebService get() {
    return provideTracker(module, storeProvider.get());
  }

  public static TrackerFactory create(AppModule module, Provider<ApiService> storeProvider) {
    return new TrackerFactory(module, storeProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static PersonInfoWebService provideTracker(AppModule instance, ApiService source) {
    return Preconditions.checkNotNullFromProvides(instance.providePersonInfoWebService(source));
  }
}
