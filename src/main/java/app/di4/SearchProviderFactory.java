package app.di4;

import app.di6.ObreLioDependencies;
import inject.Factory;
import inject.Preconditions;
import search.SearchProvider;

/**
 * Builds a SearchProvider through ObreLioModule from the music-sets dependencies.
 */
public final class SearchProviderFactory implements Factory<SearchProvider> {
  @Override
  public SearchProvider get() {
    return provideSearchProvider(null, (ObreLioDependencies) null);
  }

  /**
   * The module instance receives the call, so it must not be null.
   */
  public static SearchProvider provideSearchProvider(ObreLioModule instance,
                                                     ObreLioDependencies source) {
    return Preconditions.checkNotNullFromProvides(instance.provideObreLioFeature(source));
  }
}
