/*
 * Assembles a RemoteConfigLevel from nine inputs: Context, ApiConfigLevel, AppSettings,
 * MonitoringSwitch, a ListStore of String, ClockSource, IntervalListener, PremiumDurationSettings
 * and AnalyticsConfig. The constructor stores one provider per input. get() resolves all nine in
 * that fixed order and passes them to provide, which hands them in the same order to
 * AppModule.provideAdsLoader. Nothing is cached, so each get() resolves every provider again.
 */
package app.di4;

import analytics.AnalyticsConfig;
import android.content.Context;
import app.monitoring.MonitoringSwitch;
import app.prefs.ListStore;
import premium.PremiumDurationSettings;
import connection.ClockSource;
import remoteconfig.RemoteConfigLevel;
import remoteconfig.ApiConfigLevel;
import settings.AppSettings;
import settings.IntervalListener;
import ok.e_2;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NotificationFactory implements e_2<RemoteConfigLevel> {
  private final AppModule appModule;

  private final Provider<Context> contextProvider;

  /**
   * Each provider's type, not its field name, tells what it yields: this one gives the
   * ApiConfigLevel passed second to the module.
   */
  private final Provider<ApiConfigLevel> notificationConfigProvider;

  private final Provider<AppSettings> channelProvider;

  /**
   * Yields a MonitoringSwitch, the type PreferenceStoreFactory builds.
   */
  private final Provider<MonitoringSwitch> storeProvider;

  /**
   * Yields a ListStore of String, passed fifth.
   */
  private final Provider<ListStore<String>> tagProvider;

  private final Provider<ClockSource> clockProvider;

  private final Provider<IntervalListener> groupProvider;

  private final Provider<PremiumDurationSettings> logProvider;

  /**
   * Yields an AnalyticsConfig, the type DownloadFactory builds, passed last.
   */
  private final Provider<AnalyticsConfig> downloadProvider;

  public NotificationFactory(
      AppModule appModule,
      Provider<Context> contextProvider,
      Provider<ApiConfigLevel> notificationConfigProvider,
      Provider<AppSettings> channelProvider,
      Provider<MonitoringSwitch> storeProvider,
      Provider<ListStore<String>> tagProvider,
      Provider<ClockSource> clockProvider,
      Provider<IntervalListener> groupProvider,
      Provider<PremiumDurationSettings> logProvider,
      Provider<AnalyticsConfig> downloadProvider) {
    this.appModule = appModule;
    this.contextProvider = contextProvider;
    this.notificationConfigProvider = notificationConfigProvider;
    this.channelProvider = channelProvider;
    this.storeProvider = storeProvider;
    this.tagProvider = tagProvider;
    this.clockProvider = clockProvider;
    this.groupProvider = groupProvider;
    this.logProvider = logProvider;
    this.downloadProvider = downloadProvider;
  }

  /**
   * Static entry point that only forwards to the constructor with the same ten arguments.
   */
  public static NotificationFactory create(
      AppModule appModule,
      Provider<Context> contextProvider,
      Provider<ApiConfigLevel> notificationConfigProvider,
      Provider<AppSettings> channelProvider,
      Provider<MonitoringSwitch> storeProvider,
      Provider<ListStore<String>> tagProvider,
      Provider<ClockSource> clockProvider,
      Provider<IntervalListener> groupProvider,
      Provider<PremiumDurationSettings> logProvider,
      Provider<AnalyticsConfig> downloadProvider) {
    return new NotificationFactory(
        appModule,
        contextProvider,
        notificationConfigProvider,
        channelProvider,
        storeProvider,
        tagProvider,
        clockProvider,
        groupProvider,
        logProvider,
        downloadProvider);
  }

  /**
   * Parameter order mirrors provideAdsLoader exactly. A null result throws NullPointerException.
   */
  public static RemoteConfigLevel provide(
      AppModule appModule,
      Context context,
      ApiConfigLevel config,
      AppSettings channel,
      MonitoringSwitch store,
      ListStore<String> tag,
      ClockSource clock,
      IntervalListener group,
      PremiumDurationSettings log,
      AnalyticsConfig download) {
    return Preconditions.checkNotNullFromProvides(
        appModule.provideAdsLoader(
            context,
            config,
            channel,
            store,
            tag,
            clock,
            group,
            log,
            download));
  }

  @Override
  public RemoteConfigLevel get() {
    // Resolves each provider in field order, so any creation work for the Context happens before
    // that for the AnalyticsConfig. A failure in any provider surfaces here before the module is
    // called.
    return provide(
        appModule,
        contextProvider.get(),
        notificationConfigProvider.get(),
        channelProvider.get(),
        storeProvider.get(),
        tagProvider.get(),
        clockProvider.get(),
        groupProvider.get(),
        logProvider.get(),
        downloadProvider.get());
  }
}
