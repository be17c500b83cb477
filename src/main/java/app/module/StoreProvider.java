package app.module;

import ok.e_2;
import dagger.internal.Preconditions;

import track.cache.TrackCache;

public final class StoreProvider implements e_2<TrackCache> {
  /**
   * Returns the shared TrackCache singleton after passing it through Preconditions.checkNotNullFromProvides.
   */
  public static TrackCache provide(ModuleFactory instance) {
    return Preconditions.checkNotNullFromProvides(instance.newStore());
  }
}
