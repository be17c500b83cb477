/*
 * Makes an AppTimeRepository from a LocalStorage using AppModule.provideAppTimeRepository. The
 * storage comes from a provider on each get(), and LocalStorageFactory produces that type.
 */
package app.di4;

import app.apptime.LocalStorage;
import app.domain.AppTimeRepository;
import ok.e_2;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReporterFactory implements e_2<AppTimeRepository> {
  private final AppModule appModule;

  private final Provider<LocalStorage> storageProvider;

  public ReporterFactory(
      AppModule appModule, Provider<LocalStorage> storageProvider) {
    this.appModule = appModule;
    this.storageProvider = storageProvider;
  }

  public static ReporterFactory create(
      AppModule appModule, Provider<LocalStorage> storageProvider) {
    return new ReporterFactory(appModule, storageProvider);
  }

  /**
   * Null results from the module raise NullPointerException here rather than later, at the point
   * of use.
   */
  public static AppTimeRepository provide(AppModule appModule, LocalStorage localStorage) {
    return Preconditions.checkNotNullFromProvides(appModule.provideAppTimeRepository(localStorage));
  }

  @Override
  public AppTimeRepository get() {
    return provide(appModule, storageProvider.get());
  }
}
