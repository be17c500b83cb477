package app.di4;

import app.premium.domain.PremiumDataSource;
import app.premium.domain.PremiumRepository;
import ok.e_2;
import ok.h_2;

/**
 * Holds no providers. The data source is passed straight to the companion method.
 */
public final class PremiumRepositoryFactory implements e_2<PremiumRepository> {
  public static PremiumRepository create(PremiumDataSource dataSource) {
    return h_2.f(AppModule3.Companion.providePremiumRepository(dataSource));
  }
}
