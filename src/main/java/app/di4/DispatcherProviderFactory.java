/*
 * Each get() pulls a TaskMonitorStorage from sourceProvider and routes it through the static
 * provideDispatcherProvider, which rejects a null result.
 */
package app.di4;

import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import taskmonitor.SessionManager;
import monitoring.TaskMonitorStorage;

/**
 * Builds a SessionManager through AppModule.provideTaskMonitor from a TaskMonitorStorage.
 */
public final class DispatcherProviderFactory implements Factory<SessionManager> {
  private final AppModule module;

  /**
   * Source of the TaskMonitorStorage, read lazily in get().
   */
  private final Provider<TaskMonitorStorage> sourceProvider;

  public DispatcherProviderFactory(AppModule module,
                                   Provider<TaskMonitorStorage> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public SessionManager get() {
    return provideDispatcherProvider(module, sourceProvider.get());
  }

  /**
   * Does the same as the constructor and calls no provider.
   */
  public static DispatcherProviderFactory create(AppModule module,
                                                 Provider<TaskMonitorStorage> sourceProvider) {
    return new DispatcherProviderFactory(module, sourceProvider);
  }

  /**
   * Throws NullPointerException if provideTaskMonitor returns null.
   */
  public static SessionManager provideDispatcherProvider(AppModule instance,
                                                         TaskMonitorStorage source) {
    return Preconditions.checkNotNullFromProvides(instance.provideTaskMonitor(source));
  }
}
