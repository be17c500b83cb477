/*
 * Unlike most factories here, the inputs are held as e_2 instances rather than Dagger Providers,
 * and no static method builds the factory itself, so callers use the constructor. get() resolves
 * all three inputs and passes them to the static create, which calls
 * AdvertisingModule.provideSolnotoListDependencies.
 */
package app.di4;

import app.content.ListDependencies;
import app.playback.MusicServiceConnection;
import app.logging3.AppLogger;
import network.NetworkStateManager;
import ok.e_2;
import dagger.internal.Preconditions;

/**
 * Factory: the list dependencies are built from the service connection, network state
 * and logger.
 */
public final class SearchSessionFactory implements e_2<ListDependencies> {
  private final AdvertisingModule module;
  /**
   * Yields the MusicServiceConnection, the first module argument.
   */
  private final e_2<MusicServiceConnection> appApiProvider;
  private final e_2<NetworkStateManager> networkStateManagerProvider;
  private final e_2<AppLogger> loggerProvider;

  public SearchSessionFactory(AdvertisingModule module, e_2<MusicServiceConnection> appApiProvider,
      e_2<NetworkStateManager> networkStateManagerProvider, e_2<AppLogger> loggerProvider) {
    this.module = module;
    this.appApiProvider = appApiProvider;
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ListDependencies get() {
    return create(module, appApiProvider.get(), networkStateManagerProvider.get(),
        loggerProvider.get());
  }

  public static ListDependencies create(AdvertisingModule module, MusicServiceConnection appApi,
      NetworkStateManager networkStateManager, AppLogger logger) {
    // A null result from the module throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.provideSolnotoListDependencies(appApi, networkStateManager, logger));
  }
}
