/*
 * Builds a ListStore<String> through AppModule2.provideCachedPrefRepository from another
 * ListStore<String> and a MutableListStore. get() reads both providers in that order and passes
 * them to the static provideStringStore, which rejects a null result.
 */
package app.di4;

import app.prefs.ListStore;
import app.prefs.MutableListStore;
import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StringStoreFactory implements Factory<ListStore<String>> {
  private final AppModule2 module;

  /**
   * Supplies the ListStore<String> that the module receives first; it has the same type as this
   * factory's result.
   */
  private final Provider<ListStore<String>> storeProvider;

  /**
   * Supplies the MutableListStore passed second.
   */
  private final Provider<MutableListStore> loggerProvider;

  public StringStoreFactory(AppModule2 module, Provider<ListStore<String>> storeProvider,
                            Provider<MutableListStore> loggerProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ListStore<String> get() {
    return provideStringStore(module, storeProvider.get(), loggerProvider.get());
  }

  public static StringStoreFactory create(AppModule2 module,
                                          Provider<ListStore<String>> storeProvider,
                                          Provider<MutableListStore> loggerProvider) {
    return new StringStoreFactory(module, storeProvider, loggerProvider);
  }

  /**
   * A null result from provideCachedPrefRepository throws NullPointerException.
   */
  public static ListStore<String> provideStringStore(AppModule2 instance,
                                                     ListStore<String> firstArg,
                                                     MutableListStore secondArg) {
    return Preconditions.checkNotNullFromProvides(instance.provideCachedPrefRepository(firstArg, secondArg));
  }
}
