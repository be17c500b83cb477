/*
 * Creates a NetworkStateManager from a Context via NetworkModule.provideNetworkStateManager. get()
 * reads the Context provider each time and calls the static provideHelper, which performs the
 * module call and the null check.
 */
package app.di4;

import android.content.Context;

import network.NetworkStateManager;
import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HelperFactory implements Factory<NetworkStateManager> {
  /**
   * The module instance whose provideNetworkStateManager builds the result.
   */
  private final NetworkModule networkModule;

  private final Provider<Context> contextProvider;

  public HelperFactory(NetworkModule networkModule, Provider<Context> contextProvider) {
    this.networkModule = networkModule;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkStateManager get() {
    return provideHelper(networkModule, contextProvider.get());
  }

  public static HelperFactory create(NetworkModule networkModule,
                                     Provider<Context> contextProvider) {
    return new HelperFactory(networkModule, contextProvider);
  }

  /**
   * A null result from the module throws NullPointerException.
   */
  public static NetworkStateManager provideHelper(NetworkModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkStateManager(context));
  }
}
