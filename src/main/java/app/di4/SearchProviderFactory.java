package app.di4;

import app.di6.ObreLioDependencies;
import inject.Factory;
import inject.Preconditions;
import musicset.api.MusicSetsComponentApi;

/**
 * Builds the music sets component (MusicSetsComponentApi) through ObreLioModule from the music-sets dependencies.
 */
public final class SearchProviderFactory implements Factory<MusicSetsComponentApi> {
  @Override
  public MusicSetsComponentApi get() {
    return provideSearchProvider(null, (ObreLioDependencies) null);
  }

  /**
   * The module instance receives the call, so it must not be null.
   */
  public static MusicSetsComponentApi provideSearchProvider(ObreLioModule instance,
                                                     ObreLioDependencies source) {
    return Preconditions.checkNotNullFromProvides(instance.provideObreLioFeature(source));
  }
}
