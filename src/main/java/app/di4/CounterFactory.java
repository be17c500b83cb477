/*
 * Turns a PermissionStore into a PermissionReader through AppModule2.provideReadableRepository;
 * get() fetches the store from its provider and delegates to the static provideCounter.
 */
package app.di4;

import app.notification2.PermissionReader;
import app.notification2.PermissionStore;
import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CounterFactory implements Factory<PermissionReader> {
  private final AppModule2 module;

  /**
   * Holds the PermissionStore provider, which is read afresh on every get().
   */
  private final Provider<PermissionStore> counterProvider;

  public CounterFactory(AppModule2 module, Provider<PermissionStore> counterProvider) {
    this.module = module;
    this.counterProvider = counterProvider;
  }

  @Override
  public PermissionReader get() {
    return provideCounter(module, counterProvider.get());
  }

  public static CounterFactory create(AppModule2 module,
      Provider<PermissionStore> counterProvider) {
    return new CounterFactory(module, counterProvider);
  }

  /**
   * Rejects a null PermissionReader from the module with NullPointerException.
   */
  public static PermissionReader provideCounter(AppModule2 instance,
      PermissionStore permissionStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideReadableRepository(permissionStore));
  }
}
