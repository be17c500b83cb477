/*
 * Supplies ExplicitConstraintSettings by passing a ProcessorStore to
 * AppModule2.provideSettingsInterface. get() takes the store from executorProvider and routes it
 * through the static provideExecutorSource, which checks the result for null.
 */
package app.di4;

import app.prefs.ExplicitConstraintSettings;
import app.prefs.ProcessorStore;
import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ExecutorSourceFactory implements Factory<ExplicitConstraintSettings> {
  private final AppModule2 module;

  /**
   * Yields the ProcessorStore given to the module as source, fetched on each get().
   */
  private final Provider<ProcessorStore> executorProvider;

  public ExecutorSourceFactory(AppModule2 module,
                               Provider<ProcessorStore> executorProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
  }

  @Override
  public ExplicitConstraintSettings get() {
    return provideExecutorSource(module, executorProvider.get());
  }

  public static ExecutorSourceFactory create(AppModule2 module,
                                             Provider<ProcessorStore> executorProvider) {
    return new ExecutorSourceFactory(module, executorProvider);
  }

  /**
   * Throws NullPointerException if provideSettingsInterface returns null.
   */
  public static ExplicitConstraintSettings provideExecutorSource(AppModule2 instance,
      ProcessorStore source) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsInterface(source));
  }
}
