/*
 * Exposes the MutableListStore from AppModule2.provideCache as a factory that needs only the
 * module; each get() calls the module again.
 */
package app.di4;

import app.prefs.MutableListStore;
import inject.Factory;
import dagger.internal.Preconditions;

public final class LoggerFactory implements Factory<MutableListStore> {
  private final AppModule2 module;

  public LoggerFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public MutableListStore get() {
    return provideLogger(module);
  }

  public static LoggerFactory create(AppModule2 module) {
    return new LoggerFactory(module);
  }

  /**
   * A null store from the module throws NullPointerException.
   */
  public static MutableListStore provideLogger(AppModule2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCache());
  }
}
