/*
 * Produces a PersonInfoStorage from a Context via AppModule.providePersonInfoStorage. get() reads
 * the Context provider and delegates to the static provideFileStore, which rejects a null result.
 */
package app.di4;

import android.content.Context;

import app.mapping.PersonInfoStorage;
import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FileStoreFactory implements Factory<PersonInfoStorage> {
  private final AppModule module;

  /**
   * The Context is fetched on each get(), not stored.
   */
  private final Provider<Context> contextProvider;

  public FileStoreFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PersonInfoStorage get() {
    return provideFileStore(module, contextProvider.get());
  }

  public static FileStoreFactory create(AppModule module,
                                        Provider<Context> contextProvider) {
    return new FileStoreFactory(module, contextProvider);
  }

  /**
   * Throws NullPointerException if the module yields no storage.
   */
  public static PersonInfoStorage provideFileStore(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePersonInfoStorage(context));
  }
}
