package app.di4;

import app.content.ListDependencies;
import app.playback.MusicServiceConnection;
import app.logging3.AppLogger;
import network.NetworkStateManager;
import ok.e_2;
import ok.h_2;

/**
 * Static-only factory: the list dependencies are built from the service connection, network state
 * and logger.
 */
public final class SearchSessionFactory implements e_2<ListDependencies> {
  public static ListDependencies create(AdvertisingModule module, MusicServiceConnection appApi,
      NetworkStateManager networkStateManager, AppLogger logger) {
    return h_2.f(module.provideSolnotoListDependencies(appApi, networkStateManager, logger));
  }
}
