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
import ok.i_2;

/**
 * Builds a RemoteConfigLevel from nine providers. Two of them, MonitoringSwitch and
 * AnalyticsConfig, are the types PreferenceStoreFactory and DownloadFactory produce, so each get()
 * resolves those chains as well.
 */
public final class NotificationFactory implements e_2<RemoteConfigLevel> {
  private final AppModule appModule;

  private final i_2<Context> contextProvider;

  private final i_2<ApiConfigLevel> notificationConfigProvider;

  private final i_2<AppSettings> channelProvider;

  private final i_2<MonitoringSwitch> storeProvider;

  private final i_2<ListStore<String>> tagProvider;

  private final i_2<ClockSource> clockProvider;

  private final i_2<IntervalListener> groupProvider;

  private final i_2<PremiumDurationSettings> logProvider;

  private final i_2<AnalyticsConfig> downloadProvider;

  /**
   * Ten arguments are stored by position. create(), provide() and get() must keep this same order,
   * with the module first and the AnalyticsConfig provider last.
   */
  public NotificationFactory(
      AppModule appModule,
      i_2<Context> contextProvider,
      i_2<ApiConfigLevel> notificationConfigProvider,
      i_2<AppSettings> channelProvider,
      i_2<MonitoringSwitch> storeProvider,
      i_2<ListStore<String>> tagProvider,
      i_2<ClockSource> clockProvider,
      i_2<IntervalListener> groupProvider,
      i_2<PremiumDurationSettings> logProvider,
      i_2<AnalyticsConfig> downloadProvider) {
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

  public static NotificationFactory create(
      AppModule appModule,
      i_2<Context> contextProvider,
      i_2<ApiConfigLevel> notificationConfigProvider,
      i_2<AppSettings> channelProvider,
      i_2<MonitoringSwitch> storeProvider,
      i_2<ListStore<String>> tagProvider,
      i_2<ClockSource> clockProvider,
      i_2<IntervalListener> groupProvider,
      i_2<PremiumDurationSettings> logProvider,
      i_2<AnalyticsConfig> downloadProvider) {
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
   * The nine values are forwarded in declaration order to provideAdsLoader. Adding a parameter
   * means changing the constructor, create(), this method and get() together.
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
    // All nine providers are resolved in field order on every call. Nothing is cached between
    // calls.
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
