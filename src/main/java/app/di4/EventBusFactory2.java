/*
 * Exposes AppModule.provideApplicationInfoProvider as a factory for ApplicationInfoProvider, with
 * no inputs besides the module; each get() calls the module again.
 */
package app.di4;

import app.info.ApplicationInfoProvider;
import inject.Factory;
import dagger.internal.Preconditions;

public final class EventBusFactory2 implements Factory<ApplicationInfoProvider> {
  private final AppModule module;

  public EventBusFactory2(AppModule module) {
    this.module = module;
  }

  @Override
  public ApplicationInfoProvider get() {
    return provideEventBus(module);
  }

  public static EventBusFactory2 create(AppModule module) {
    return new EventBusFactory2(module);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static ApplicationInfoProvider provideEventBus(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationInfoProvider());
  }
}
