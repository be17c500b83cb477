package app.di4;

import app.clock.Clock;
import ok.e_2;
import ok.h_2;

/**
 * Holds no providers. create() returns the module's result directly.
 */
public final class ConfigProviderFactory implements e_2<Clock> {
  public static Clock create(AppDataModule dataModule) {
    return h_2.f(dataModule.provideDateDataSource());
  }
}
