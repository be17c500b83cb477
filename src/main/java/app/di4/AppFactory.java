/*
 * Exposes the App returned by AppModule.provideApplication as a factory; get() asks the module on
 * each call and throws NullPointerException on a null result.
 */
package app.di4;

import com.app.App;

import inject.Factory;
import dagger.internal.Preconditions;

public final class AppFactory implements Factory<App> {
  private final AppModule module;

  public AppFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public App get() {
    return provideApp(module);
  }

  public static AppFactory create(AppModule module) {
    return new AppFactory(module);
  }

  public static App provideApp(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
