/*
 * Returns the Retrofit instance that AppModule.provideIoDispatcher builds, taking no inputs other
 * than the module.
 */
package app.di4;

import retrofit2.Retrofit;
import ok.e_2;
import dagger.internal.Preconditions;

public final class SchedulerFactory implements e_2<Retrofit> {
  private final AppModule appModule;

  public SchedulerFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  public static SchedulerFactory create(AppModule appModule) {
    return new SchedulerFactory(appModule);
  }

  /**
   * Both get() and static callers pass through this null check, which throws NullPointerException
   * on a null result.
   */
  public static Retrofit provide(AppModule appModule) {
    return Preconditions.checkNotNullFromProvides(appModule.provideIoDispatcher());
  }

  @Override
  public Retrofit get() {
    return provide(appModule);
  }
}
