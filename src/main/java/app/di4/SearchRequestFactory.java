/*
 * Static-only: combines TrackArrayAdapterDependencies, ListDependencies and a NetworkStateManager
 * into ContentListDependencies through AdvertisingModule.provideTrackArrayAdapter. The first two
 * input types are the ones produced by PlayerControllerFactory and SearchSessionFactory.
 */
package app.di4;

import app.content.ContentListDependencies;
import app.content.ListDependencies;
import app.tracks.TrackArrayAdapterDependencies;
import network.NetworkStateManager;
import ok.e_2;
import dagger.internal.Preconditions;

public final class SearchRequestFactory implements e_2<ContentListDependencies> {
  public static ContentListDependencies create(AdvertisingModule module,
      TrackArrayAdapterDependencies trackArrayAdapterDependencies,
      ListDependencies listDependencies, NetworkStateManager networkStateManager) {
    return Preconditions.checkNotNullFromProvides(module.provideTrackArrayAdapter(trackArrayAdapterDependencies, listDependencies, networkStateManager));
  }
}
