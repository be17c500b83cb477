/*
 * The ObreLioDependencies come from sourceProvider on each get(). ProviderSourceFactory in this
 * package produces that same type.
 */
package app.di4;

import app.di6.ObreLioDependencies;
import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import musicset.api.MusicSetsComponentApi;

/**
 * Builds the music sets component (MusicSetsComponentApi) through ObreLioModule from the music-sets dependencies.
 */
public final class SearchProviderFactory implements Factory<MusicSetsComponentApi> {
  private final ObreLioModule module;
  /**
   * Supplies the ObreLioDependencies that the feature is built from.
   */
  private final Provider<ObreLioDependencies> sourceProvider;

  public SearchProviderFactory(ObreLioModule module, Provider<ObreLioDependencies> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public MusicSetsComponentApi get() {
    return provideSearchProvider(module, sourceProvider.get());
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static MusicSetsComponentApi provideSearchProvider(ObreLioModule instance,
                                                     ObreLioDependencies source) {
    return Preconditions.checkNotNullFromProvides(instance.provideObreLioFeature(source));
  }
}
