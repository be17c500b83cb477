/*
 * Returns a Clock from the data module's provideDateDataSource, failing with NullPointerException
 * if that method yields null.
 */
package app.di4;

import app.clock.Clock;
import ok.e_2;
import dagger.internal.Preconditions;

public final class ConfigProviderFactory implements e_2<Clock> {
  public static Clock create(AppDataModule dataModule) {
    return Preconditions.checkNotNullFromProvides(dataModule.provideDateDataSource());
  }
}
