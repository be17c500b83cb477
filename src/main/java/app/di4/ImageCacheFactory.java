/*
 * Builds a TrackPlaceConstraint from a PurchaseManager and a StatusCheck through
 * AppModule2.provideTrackPlaceConstraintHelper. Both inputs are held as providers and resolved
 * each time get() runs, purchase manager first.
 */
package app.di4;

import app.billing.PurchaseManager;
import app.cipher.StatusCheck;
import app.track.constraint.TrackPlaceConstraint;
import ok.e_2;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ImageCacheFactory implements e_2<TrackPlaceConstraint> {
  private final AppModule2 configModule;

  /**
   * Despite its name, this supplies the PurchaseManager, not a cache.
   */
  private final Provider<PurchaseManager> cacheProvider;

  /**
   * Supplies the StatusCheck, which the static method's parameter calls sharedPreferences.
   */
  private final Provider<StatusCheck> storageProvider;

  public ImageCacheFactory(AppModule2 configModule,
      Provider<PurchaseManager> cacheProvider,
      Provider<StatusCheck> storageProvider) {
    this.configModule = configModule;
    this.cacheProvider = cacheProvider;
    this.storageProvider = storageProvider;
  }

  public static ImageCacheFactory create(AppModule2 configModule,
      Provider<PurchaseManager> cacheProvider,
      Provider<StatusCheck> storageProvider) {
    return new ImageCacheFactory(configModule, cacheProvider, storageProvider);
  }

  public static TrackPlaceConstraint provideTrackPlaceConstraint(AppModule2 configModule,
      PurchaseManager subscription, StatusCheck sharedPreferences) {
    // The module receives the purchase manager first and the status check second; a null result
    // throws.
    return Preconditions.checkNotNullFromProvides(configModule.provideTrackPlaceConstraintHelper(subscription, sharedPreferences));
  }

  @Override
  public TrackPlaceConstraint get() {
    return provideTrackPlaceConstraint(configModule, cacheProvider.get(), storageProvider.get());
  }
}
