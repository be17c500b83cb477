/*
 * Builds a PremiumExpiryRepository in one static step from a data module and a Clock that the
 * caller has already resolved.
 */
package app.di4;

import app.premium.domain.PremiumExpiryRepository;
import ok.e_2;
import dagger.internal.Preconditions;
import app.clock.Clock;

public final class ApiFactory implements e_2<PremiumExpiryRepository> {
  /**
   * Returns the product itself, not a factory object. A null from the module raises
   * NullPointerException.
   */
  public static PremiumExpiryRepository create(AppDataModule dataModule, Clock clock) {
    return Preconditions.checkNotNullFromProvides(dataModule.providePremiumExpiryRepository(clock));
  }
}
