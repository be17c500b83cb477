/*
 * Builds ObreLioDependencies through ObreLioModule.provideObreLioFeatureDependencies from a
 * Retrofit, an AppLogger and a TrackMapper. get() reads the three providers in that order and
 * passes the values to the static provideSource, which rejects a null result.
 */
package app.di4;

import app.di6.ObreLioDependencies;
import retrofit2.Retrofit;
import app.logging3.AppLogger;
import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.model.TrackMapper;

/**
 * Builds ObreLioDependencies through ObreLioModule from a Clock, an AppLogger and a
 * TrackMapper.
 */
public final class ProviderSourceFactory implements Factory<ObreLioDependencies> {
  private final ObreLioModule module;
  /**
   * Supplies the Retrofit instance that the module receives as its first argument.
   */
  private final Provider<Retrofit> clockProvider;
  /**
   * Supplies the AppLogger passed second.
   */
  private final Provider<AppLogger> loggerProvider;
  private final Provider<TrackMapper> mapperProvider;

  public ProviderSourceFactory(ObreLioModule module, Provider<Retrofit> clockProvider, Provider<AppLogger> loggerProvider, Provider<TrackMapper> mapperProvider) {
    this.module = module;
    this.clockProvider = clockProvider;
    this.loggerProvider = loggerProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ObreLioDependencies get() {
    return provideSource(module, clockProvider.get(), loggerProvider.get(), mapperProvider.get());
  }

  /**
   * Arguments go to the module in the order received; a null result throws NullPointerException.
   */
  public static ObreLioDependencies provideSource(ObreLioModule module, Retrofit clock,
                                                    AppLogger logger, TrackMapper mapper) {
    return Preconditions.checkNotNullFromProvides(module.provideObreLioFeatureDependencies(clock, logger, mapper));
  }
}
