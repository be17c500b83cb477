/*
 * Assembles TrackConstraints from seven collaborators through
 * AppModule2.provideTrackConstraintHelper. Several are the types produced by other factories here:
 * PremiumDownloadRules by ChartSourceFactory, TrackClassifier by ConnectivityFactory and
 * TrackPlaceConstraint by ImageCacheFactory. Every input stays a provider until get(), which
 * resolves all seven on each call. TrackConstraints is in turn an input type to
 * ChartRepositoryFactory and PlayerControllerFactory.
 */
package app.di4;

import app.track.constraint.Classifier;
import app.track.constraint.PremiumDownloadRules;
import app.track.constraint.TrackClassifier;
import app.track.constraint.TrackConstraints;
import app.track.constraint.TrackFilter;
import app.track.constraint.TrackPlaceConstraint;
import app.track.constraint.TrackPredicate;
import app.track.viewtype.TrackViewTypeProvider;
import net.solnoto.core.model.Track;
import ok.e_2;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TrackRepositoryFactory2 implements e_2<TrackConstraints> {
  private final AppModule2 configModule;

  /**
   * Yields PremiumDownloadRules; the field name, the parameter name and the type all differ, so go
   * by the type.
   */
  private final Provider<PremiumDownloadRules> apiProvider;

  /**
   * Yields the Classifier<Track>, the second module argument.
   */
  private final Provider<Classifier<Track>> trackProvider;

  private final Provider<TrackViewTypeProvider> searchProvider;

  /**
   * Despite its name, this yields the TrackFilter, not a cache.
   */
  private final Provider<TrackFilter> cacheProvider;

  /**
   * Despite its name, this yields the TrackPredicate.
   */
  private final Provider<TrackPredicate> storageProvider;

  private final Provider<TrackClassifier> mapperProvider;

  /**
   * Yields the TrackPlaceConstraint, the last module argument.
   */
  private final Provider<TrackPlaceConstraint> filterProvider;

  public TrackRepositoryFactory2(AppModule2 configModule,
      Provider<PremiumDownloadRules> apiProvider,
      Provider<Classifier<Track>> trackProvider,
      Provider<TrackViewTypeProvider> searchProvider,
      Provider<TrackFilter> cacheProvider,
      Provider<TrackPredicate> storageProvider,
      Provider<TrackClassifier> mapperProvider,
      Provider<TrackPlaceConstraint> filterProvider) {
    this.configModule = configModule;
    this.apiProvider = apiProvider;
    this.trackProvider = trackProvider;
    this.searchProvider = searchProvider;
    this.cacheProvider = cacheProvider;
    this.storageProvider = storageProvider;
    this.mapperProvider = mapperProvider;
    this.filterProvider = filterProvider;
  }

  public static TrackRepositoryFactory2 create(AppModule2 configModule,
      Provider<PremiumDownloadRules> apiProvider,
      Provider<Classifier<Track>> trackProvider,
      Provider<TrackViewTypeProvider> searchProvider,
      Provider<TrackFilter> cacheProvider,
      Provider<TrackPredicate> storageProvider,
      Provider<TrackClassifier> mapperProvider,
      Provider<TrackPlaceConstraint> filterProvider) {
    return new TrackRepositoryFactory2(configModule, apiProvider, trackProvider, searchProvider, cacheProvider, storageProvider, mapperProvider, filterProvider);
  }

  public static TrackConstraints provideTrackConstraints(AppModule2 configModule,
      PremiumDownloadRules populationHelper, Classifier<Track> tagExtractor,
      TrackViewTypeProvider neighbourHelper, TrackFilter subscriptionHelper,
      TrackPredicate permissionHelper, TrackClassifier possessorHelper,
      TrackPlaceConstraint cacheHelper) {
    // The arguments must follow the module's parameter order; a null result throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(configModule.provideTrackConstraintHelper(populationHelper, tagExtractor, neighbourHelper, subscriptionHelper, permissionHelper, possessorHelper, cacheHelper));
  }

  @Override
  public TrackConstraints get() {
    return provideTrackConstraints(configModule, apiProvider.get(), trackProvider.get(), searchProvider.get(), cacheProvider.get(), storageProvider.get(), mapperProvider.get(), filterProvider.get());
  }
}
