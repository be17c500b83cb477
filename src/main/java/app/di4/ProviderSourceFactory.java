package app.di4;

import app.di6.ObreLioDependencies;
import retrofit2.Retrofit;
import app.logging3.AppLogger;
import inject.Factory;
import inject.Preconditions;
import app.model.TrackMapper;

/**
 * Builds ObreLioDependencies through ObreLioModule from a Clock, an AppLogger and a
 * TrackMapper.
 */
public final class ProviderSourceFactory implements Factory<ObreLioDependencies> {
  @Override
  public ObreLioDependencies get() {
    return provideSource(null, null, null, null);
  }

  /**
   * The module instance receives the call, so it must not be null.
   */
  public static ObreLioDependencies provideSource(ObreLioModule module, Retrofit clock,
                                                    AppLogger logger, TrackMapper mapper) {
    return Preconditions.checkNotNullFromProvides(module.provideObreLioFeatureDependencies(clock, logger, mapper));
  }
}
