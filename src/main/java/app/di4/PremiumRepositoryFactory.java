package app.di4;

import app.premium.domain.PremiumRepository;
import ok.e_2;
import dagger.internal.Preconditions;
import premium.PremiumDurationSettings;

/**
 * Holds no providers. The duration settings are passed straight to the module's method.
 */
public final class PremiumRepositoryFactory implements e_2<PremiumRepository> {
  public static PremiumRepository create(AppDataModule module, PremiumDurationSettings dataSource) {
    return Preconditions.checkNotNullFromProvides(module.providePremiumRepository(dataSource));
  }
}
