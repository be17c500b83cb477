/*
 * Derives a PremiumNotifyInteractor from PremiumNotifySettings through
 * providePremiumNotifyInteractor on the AppModule3 companion. get() reads the settings provider on
 * each call, and no module instance is held.
 */
package app.di4;

import app.premium.domain.PremiumNotifyInteractor;
import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import premium.PremiumNotifySettings;

public final class ServiceStateFactory implements Factory<PremiumNotifyInteractor> {
  private final Provider<PremiumNotifySettings> sourceProvider;

  public ServiceStateFactory(Provider<PremiumNotifySettings> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  /**
   * Static companion call; a null result throws NullPointerException.
   */
  public static PremiumNotifyInteractor provideServiceState(PremiumNotifySettings source) {
    return Preconditions.checkNotNullFromProvides(AppModule3.Companion.providePremiumNotifyInteractor(source));
  }

  @Override
  public PremiumNotifyInteractor get() {
    return provideServiceState(sourceProvider.get());
  }
}
