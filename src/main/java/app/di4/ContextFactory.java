/*
 * Derives the Context from the App: get() fetches an App from appProvider and passes it to
 * AppModule.provideContext through the static provideContext.
 */
package app.di4;

import android.content.Context;

import com.app.App;

import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<App> appProvider;

  public ContextFactory(AppModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, appProvider.get());
  }

  public static ContextFactory create(AppModule module, Provider<App> appProvider) {
    return new ContextFactory(module, appProvider);
  }

  /**
   * Throws NullPointerException when the module yields no Context, so a null Context is not
   * returned from this method.
   */
  public static Context provideContext(AppModule instance, App app) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext(app));
  }
}
