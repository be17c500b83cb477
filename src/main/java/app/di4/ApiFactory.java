package app.di4;

import app.premium.domain.PremiumExpiryRepository;
import ok.e_2;
import ok.h_2;
import app.clock.Clock;

/**
 * Holds no providers. create() builds the repository directly from a module and a Clock that are
 * already resolved.
 */
public final class ApiFactory implements e_2<PremiumExpiryRepository> {
  public static PremiumExpiryRepository create(AppDataModule dataModule, Clock clock) {
    return h_2.f(dataModule.providePremiumExpiryRepository(clock));
  }
}
