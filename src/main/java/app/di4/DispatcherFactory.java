/*
 * Each get() reads schedulerProvider and then storeProvider and passes both values, with the
 * stored module, to the static provideDispatcher. provideDispatcher calls provideNextLevelInfo and
 * checks the result for null.
 */
package app.di4;

import app.network2.ApiService;
import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import remoteconfig.ApiConfigLevel;
import time.TimeRepository;

/**
 * Builds a ApiConfigLevel through AppModule.provideNextLevelInfo from a TimeRepository and an
 * ApiService.
 */
public final class DispatcherFactory implements Factory<ApiConfigLevel> {
  private final AppModule module;

  /**
   * Supplies the TimeRepository passed as the module's first argument.
   */
  private final Provider<TimeRepository> schedulerProvider;

  /**
   * Supplies the ApiService passed second.
   */
  private final Provider<ApiService> storeProvider;

  public DispatcherFactory(AppModule module, Provider<TimeRepository> schedulerProvider,
                           Provider<ApiService> storeProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public ApiConfigLevel get() {
    return provideDispatcher(module, schedulerProvider.get(), storeProvider.get());
  }

  /**
   * Stores the providers only; no dependency is fetched until get().
   */
  public static DispatcherFactory create(AppModule module,
                                         Provider<TimeRepository> schedulerProvider,
                                         Provider<ApiService> storeProvider) {
    return new DispatcherFactory(module, schedulerProvider, storeProvider);
  }

  /**
   * A null ApiConfigLevel from the module throws NullPointerException.
   */
  public static ApiConfigLevel provideDispatcher(AppModule instance,
                                                    TimeRepository firstArg,
                                                    ApiService secondArg) {
    return Preconditions.checkNotNullFromProvides(instance.provideNextLevelInfo(firstArg, secondArg));
  }
}
