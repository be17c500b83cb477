/*
 * Gathers twelve collaborators into one AdsFeatureDependencies object through
 * AppModule.provideAppFeatureDependencies. They are an OkHttpClient, SharedPreferences,
 * ApplicationInfoProvider, MusicServiceConnection, PurchaseManager, SessionManager, Context,
 * CoroutineScope, SdkVersionProvider, TimeRepository, AppTimeRepository and AppLogger. Each has
 * its own provider; get() resolves all twelve in that order on every call, and provide forwards
 * them unchanged after the module argument. EventBusFactory takes the resulting type to build the
 * ads API, and some inputs are types other factories here produce.
 */
package app.di4;

import android.content.Context;
import android.content.SharedPreferences;
import app.playback.MusicServiceConnection;
import app.billing.PurchaseManager;
import app.logging3.AppLogger;
import app.info.ApplicationInfoProvider;
import taskmonitor.SessionManager;
import kotlinx.coroutines.CoroutineScope;
import ok.e_2;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import okhttp3.OkHttpClient;
import app.ads.di.AdsFeatureDependencies;
import app.interactors.SdkVersionProvider;
import time.TimeRepository;
import app.domain.AppTimeRepository;

public final class SessionFactory implements e_2<AdsFeatureDependencies> {
  private final AppModule appModule;

  /**
   * Yields the OkHttpClient passed first to the module.
   */
  private final Provider<OkHttpClient> authProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Yields the ApplicationInfoProvider, the third module argument.
   */
  private final Provider<ApplicationInfoProvider> cacheProvider;

  /**
   * Yields a MusicServiceConnection, the type PlaybackFactory builds.
   */
  private final Provider<MusicServiceConnection> analyticsProvider;

  /**
   * Yields the PurchaseManager, fifth in the module call.
   */
  private final Provider<PurchaseManager> tokenProvider;

  private final Provider<SessionManager> sessionProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> scopeProvider;

  /**
   * Yields the SdkVersionProvider, the ninth argument.
   */
  private final Provider<SdkVersionProvider> clientProvider;

  /**
   * Yields the TimeRepository, a separate type from the AppTimeRepository below.
   */
  private final Provider<TimeRepository> eventProvider;

  /**
   * Yields the AppTimeRepository, the type ReporterFactory builds.
   */
  private final Provider<AppTimeRepository> reporterProvider;

  /**
   * Yields the AppLogger, the type SettingsProviderFactory builds, passed last.
   */
  private final Provider<AppLogger> settingsProvider;

  public SessionFactory(
      AppModule appModule,
      Provider<OkHttpClient> authProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ApplicationInfoProvider> cacheProvider,
      Provider<MusicServiceConnection> analyticsProvider,
      Provider<PurchaseManager> tokenProvider,
      Provider<SessionManager> sessionProvider,
      Provider<Context> contextProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<SdkVersionProvider> clientProvider,
      Provider<TimeRepository> eventProvider,
      Provider<AppTimeRepository> reporterProvider,
      Provider<AppLogger> settingsProvider) {
    this.appModule = appModule;
    this.authProvider = authProvider;
    this.preferencesProvider = preferencesProvider;
    this.cacheProvider = cacheProvider;
    this.analyticsProvider = analyticsProvider;
    this.tokenProvider = tokenProvider;
    this.sessionProvider = sessionProvider;
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
    this.clientProvider = clientProvider;
    this.eventProvider = eventProvider;
    this.reporterProvider = reporterProvider;
    this.settingsProvider = settingsProvider;
  }

  public static SessionFactory create(
      AppModule appModule,
      Provider<OkHttpClient> authProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ApplicationInfoProvider> cacheProvider,
      Provider<MusicServiceConnection> analyticsProvider,
      Provider<PurchaseManager> tokenProvider,
      Provider<SessionManager> sessionProvider,
      Provider<Context> contextProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<SdkVersionProvider> clientProvider,
      Provider<TimeRepository> eventProvider,
      Provider<AppTimeRepository> reporterProvider,
      Provider<AppLogger> settingsProvider) {
    return new SessionFactory(
        appModule,
        authProvider,
        preferencesProvider,
        cacheProvider,
        analyticsProvider,
        tokenProvider,
        sessionProvider,
        contextProvider,
        scopeProvider,
        clientProvider,
        eventProvider,
        reporterProvider,
        settingsProvider);
  }

  /**
   * Parameter order mirrors provideAppFeatureDependencies, and the module receives exactly these
   * objects. A null bundle raises NullPointerException.
   */
  public static AdsFeatureDependencies provide(
      AppModule appModule,
      OkHttpClient auth,
      SharedPreferences preferences,
      ApplicationInfoProvider info,
      MusicServiceConnection analytics,
      PurchaseManager purchase,
      SessionManager session,
      Context context,
      CoroutineScope scope,
      SdkVersionProvider client,
      TimeRepository time,
      AppTimeRepository appTime,
      AppLogger logger) {
    return Preconditions.checkNotNullFromProvides(
        appModule.provideAppFeatureDependencies(
            auth,
            preferences,
            info,
            analytics,
            purchase,
            session,
            context,
            scope,
            client,
            time,
            appTime,
            logger));
  }

  @Override
  public AdsFeatureDependencies get() {
    // All twelve providers run on each call, so every get() can trigger the creation work of each
    // dependency, including the MusicServiceConnection. Any sharing of one bundle must come from
    // the providers, not this class.
    return provide(
        appModule,
        authProvider.get(),
        preferencesProvider.get(),
        cacheProvider.get(),
        analyticsProvider.get(),
        tokenProvider.get(),
        sessionProvider.get(),
        contextProvider.get(),
        scopeProvider.get(),
        clientProvider.get(),
        eventProvider.get(),
        reporterProvider.get(),
        settingsProvider.get());
  }
}
