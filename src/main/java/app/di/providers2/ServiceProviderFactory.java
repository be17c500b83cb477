/*
 * Builds a LyricsCallbacks object by taking a LyricsRepositoryImpl from its single provider and
 * passing it to the module's provideCallbacks. If the module returns null,
 * Preconditions.checkNotNullFromProvides fails instead of returning it.
 */
package app.di.providers2;

import lyrics.LyricsCallbacks;
import lyrics.LyricsRepositoryImpl;

import ok.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ServiceProviderFactory implements Factory<LyricsCallbacks> {
  private final ProviderModule module;

  private final Provider<LyricsRepositoryImpl> sourceProvider;

  public ServiceProviderFactory(ProviderModule module,
      Provider<LyricsRepositoryImpl> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public LyricsCallbacks get() {
    // The repository provider is asked again on every call.
    return provide(module, sourceProvider.get());
  }

  public static ServiceProviderFactory create(ProviderModule module,
      Provider<LyricsRepositoryImpl> sourceProvider) {
    return new ServiceProviderFactory(module, sourceProvider);
  }

  public static LyricsCallbacks provide(ProviderModule module,
      LyricsRepositoryImpl source) {
    // The module result goes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(module.provideCallbacks(source));
  }
}
