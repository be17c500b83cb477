/*
 * Derives an AnalyticsConfig from an AnalyticsProvider via
 * AppModule.provideUserActivityLoggerSettings, resolving the provider each time get() is called.
 * AnalyticsConfig is the last input NotificationFactory takes.
 */
package app.di4;

import analytics.AnalyticsConfig;
import analytics.AnalyticsProvider;
import ok.e_2;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DownloadFactory implements e_2<AnalyticsConfig> {
  private final AppModule appModule;

  private final Provider<AnalyticsProvider> downloadProvider;

  public DownloadFactory(
      AppModule appModule, Provider<AnalyticsProvider> downloadProvider) {
    this.appModule = appModule;
    this.downloadProvider = downloadProvider;
  }

  public static DownloadFactory create(
      AppModule appModule, Provider<AnalyticsProvider> downloadProvider) {
    return new DownloadFactory(appModule, downloadProvider);
  }

  /**
   * Callable without a factory instance when the AnalyticsProvider is already in hand. Throws
   * NullPointerException if the module returns null.
   */
  public static AnalyticsConfig provide(
      AppModule appModule, AnalyticsProvider provider) {
    return Preconditions.checkNotNullFromProvides(appModule.provideUserActivityLoggerSettings(provider));
  }

  @Override
  public AnalyticsConfig get() {
    return provide(appModule, downloadProvider.get());
  }
}
