/*
 * Exposes the Retrofit returned by the module as a factory; each get() calls the module again and
 * checks the result.
 */
package app.di4;

import retrofit2.Retrofit;
import inject.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Retrofit from AppModule.provideMainDispatcher, which takes no dependencies.
 */
public final class ScopeFactory implements Factory<Retrofit> {
  private final AppModule module;

  public ScopeFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return provideScope(module);
  }

  public static ScopeFactory create(AppModule module) {
    return new ScopeFactory(module);
  }

  /**
   * A null Retrofit from the module throws NullPointerException.
   */
  public static Retrofit provideScope(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainDispatcher());
  }
}
