/*
 * Exposes the AuthApi from AppModule.provideFeatureRouter as a factory that needs only the module;
 * each get() calls the module again.
 */
package app.di4;

import app.network.AuthApi;
import inject.Factory;
import dagger.internal.Preconditions;

public final class SettingsFactory implements Factory<AuthApi> {
  private final AppModule module;

  public SettingsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AuthApi get() {
    return provideSettings(module);
  }

  public static SettingsFactory create(AppModule module) {
    return new SettingsFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static AuthApi provideSettings(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureRouter());
  }
}
