/*
 * Creates a LyricsRepositoryImpl from an Android Context and a LyricsRepository. Both are fetched
 * from providers when get() runs and are passed, with the AppModule, to provideLyricsInteractor.
 */
package app.di4;

import android.content.Context;
import app.lyrics.LyricsRepository;
import lyrics.LyricsRepositoryImpl;
import ok.e_2;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ConfigFactory implements e_2<LyricsRepositoryImpl> {
  private final AppModule appModule;

  private final Provider<Context> contextProvider;

  private final Provider<LyricsRepository> storageProvider;

  public ConfigFactory(
      AppModule appModule,
      Provider<Context> contextProvider,
      Provider<LyricsRepository> storageProvider) {
    this.appModule = appModule;
    this.contextProvider = contextProvider;
    this.storageProvider = storageProvider;
  }

  public static ConfigFactory create(
      AppModule appModule,
      Provider<Context> contextProvider,
      Provider<LyricsRepository> storageProvider) {
    return new ConfigFactory(appModule, contextProvider, storageProvider);
  }

  /**
   * Context goes first, then the repository, matching provideLyricsInteractor. The result is the
   * implementation class rather than the interface, and a null result throws NullPointerException.
   */
  public static LyricsRepositoryImpl provide(
      AppModule appModule, Context context, LyricsRepository repository) {
    return Preconditions.checkNotNullFromProvides(appModule.provideLyricsInteractor(context, repository));
  }

  @Override
  public LyricsRepositoryImpl get() {
    // Providers are resolved left to right, context before repository, on every call.
    return provide(appModule, contextProvider.get(), storageProvider.get());
  }
}
