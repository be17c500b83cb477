package app.module;

import ok.e_2;
import ok.h_2;

import track.cache.TrackCache;

public final class StoreProvider implements e_2<TrackCache> {
  /**
   * Returns the shared TrackCache singleton after passing it through h_2.f.
   */
  public static TrackCache provide(ModuleFactory instance) {
    return h_2.f(instance.newStore());
  }
}
