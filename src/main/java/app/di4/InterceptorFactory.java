/*
 * Builds the ScreenFactory from a list of DeepLinkFactory instances and a PlaybackActionListener
 * through RouterFactoriesModule.provideRouterAdapter. get() reads the list provider, then the
 * listener provider, and calls the static provideInterceptor, which rejects a null result.
 */
package app.di4;

import java.util.List;

import app.navigation.ScreenFactory;
import app.playback.listener.PlaybackActionListener;
import deeplink.DeepLinkFactory;
import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InterceptorFactory implements Factory<ScreenFactory> {
  private final RouterFactoriesModule module;
  /**
   * Supplies the whole List<DeepLinkFactory>; this class passes the list on as received, without
   * copying or filtering it.
   */
  private final Provider<List<DeepLinkFactory>> factoriesProvider;
  private final Provider<PlaybackActionListener> listenerProvider;

  public InterceptorFactory(RouterFactoriesModule module, Provider<List<DeepLinkFactory>> factoriesProvider, Provider<PlaybackActionListener> listenerProvider) {
    this.module = module;
    this.factoriesProvider = factoriesProvider;
    this.listenerProvider = listenerProvider;
  }

  /**
   * Throws NullPointerException if provideRouterAdapter returns null.
   */
  public static ScreenFactory provideInterceptor(RouterFactoriesModule instance,
                                                 List<DeepLinkFactory> factories,
                                                 PlaybackActionListener listener) {
    return Preconditions.checkNotNullFromProvides(instance.provideRouterAdapter(factories, listener));
  }

  @Override
  public ScreenFactory get() {
    return provideInterceptor(module, factoriesProvider.get(), listenerProvider.get());
  }
}
