package app.di4;

import app.model.ClientInfoDataClass;
import com.app.App;
import ok.e_2;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds an ClientInfoDataClass from the App instance through the module.
 */
public final class AppContextFactory implements e_2<ClientInfoDataClass> {
  private final AppModule moduleRef;

  private final Provider<App> appProvider;

  public AppContextFactory(AppModule moduleRef, Provider<App> appProvider) {
    this.moduleRef = moduleRef;
    this.appProvider = appProvider;
  }

  public static AppContextFactory create(AppModule moduleRef, Provider<App> appProvider) {
    return new AppContextFactory(moduleRef, appProvider);
  }

  /**
   * The module method called is provideAppInfo; its result is returned as an ClientInfoDataClass.
   */
  public static ClientInfoDataClass provideAudioSession(AppModule moduleRef, App app) {
    return Preconditions.checkNotNullFromProvides(moduleRef.provideAppInfo(app));
  }

  @Override
  public ClientInfoDataClass get() {
    // The App provider is resolved on every get() call.
    return provideAudioSession(moduleRef, appProvider.get());
  }
}
