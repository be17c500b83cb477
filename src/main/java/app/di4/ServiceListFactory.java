/*
 * Exposes RouterFactoriesModule.provideFactories as a factory for List<DeepLinkFactory>, the same
 * type that InterceptorFactory takes through its provider; each get() calls the module again.
 */
package app.di4;

import java.util.List;

import deeplink.DeepLinkFactory;
import inject.Factory;
import dagger.internal.Preconditions;

public final class ServiceListFactory implements Factory<List<DeepLinkFactory>> {
  private final RouterFactoriesModule module;

  public ServiceListFactory(RouterFactoriesModule module) {
    this.module = module;
  }

  /**
   * A null list throws NullPointerException, while an empty list passes through unchanged.
   */
  public static List<DeepLinkFactory> provideServiceList(RouterFactoriesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFactories());
  }

  @Override
  public List<DeepLinkFactory> get() {
    return provideServiceList(module);
  }
}
