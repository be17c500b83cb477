/*
 * Exposes the ApiService as a factory that needs nothing beyond the module, so each get() is a
 * single module call plus a null check.
 */
package app.di4;

import app.network2.ApiService;
import inject.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ApiService from AppModule.provideSolnotoApiClient, which takes no dependencies.
 */
public final class ConfigFactory2 implements Factory<ApiService> {
  private final AppModule module;

  public ConfigFactory2(AppModule module) {
    this.module = module;
  }

  @Override
  public ApiService get() {
    return provideConfig(module);
  }

  public static ConfigFactory2 create(AppModule module) {
    return new ConfigFactory2(module);
  }

  /**
   * Throws NullPointerException if provideSolnotoApiClient returns null.
   */
  public static ApiService provideConfig(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSolnotoApiClient());
  }
}
