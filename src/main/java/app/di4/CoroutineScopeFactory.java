/*
 * Produces a kotlinx CoroutineScope from the App via AppModule.provideApplicationScope; get()
 * reads the App provider and defers to the static provideCoroutineScope.
 */
package app.di4;

import com.app.App;

import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeFactory implements Factory<CoroutineScope> {
  private final AppModule module;

  /**
   * The App is taken from this provider on each get(), not captured at construction.
   */
  private final Provider<App> appProvider;

  public CoroutineScopeFactory(AppModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public CoroutineScope get() {
    return provideCoroutineScope(module, appProvider.get());
  }

  public static CoroutineScopeFactory create(AppModule module, Provider<App> appProvider) {
    return new CoroutineScopeFactory(module, appProvider);
  }

  /**
   * A null scope from the module throws NullPointerException here.
   */
  public static CoroutineScope provideCoroutineScope(AppModule instance, App app) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationScope(app));
  }
}
