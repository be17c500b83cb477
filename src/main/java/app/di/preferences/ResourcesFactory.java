/*
 * Adapts PreferencesModule.provideResources as a factory. get() and the static helper both call
 * the module anew, so each call yields a new DescriptionProvider, and a null result is rejected.
 */
package app.di.preferences;

import app.notification2.DescriptionProvider;

import ok.Factory;
import dagger.internal.Preconditions;

public final class ResourcesFactory implements Factory<DescriptionProvider> {
  private final PreferencesModule module;

  public ResourcesFactory(PreferencesModule module) {
    this.module = module;
  }

  @Override
  public DescriptionProvider get() {
    return provideResources(module);
  }

  public static DescriptionProvider provideResources(PreferencesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideResources());
  }
}
