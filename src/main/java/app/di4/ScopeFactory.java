package app.di4;

import clock.Clock;
import inject.Factory;
import inject.Preconditions;

/**
 * Supplies the Clock from AppModule.provideMainDispatcher, which takes no dependencies.
 */
public final class ScopeFactory implements Factory<Clock> {
  private final AppModule module;

  public ScopeFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Clock get() {
    return provideScope(module);
  }

  public static ScopeFactory create(AppModule module) {
    return new ScopeFactory(module);
  }

  /**
   * The module instance is the only input and must not be null.
   */
  public static Clock provideScope(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainDispatcher());
  }
}
