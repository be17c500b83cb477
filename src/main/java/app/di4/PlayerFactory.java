/*
 * Produces UserActivityDependencies by gathering an AppStartTimeRepository, a Retrofit, an
 * AppLogger, a Context and a ClientInfoDataClass and passing them to
 * UserActivityLoggerModule.provideUserActivityLoggerDependencies. All five providers are resolved
 * on every get(), in the order listed. The module builds the bundle; the factory adds only a null
 * check. Retrofit is the type SchedulerFactory supplies, and AppLogger is the type
 * SettingsProviderFactory supplies.
 */
package app.di4;

import android.content.Context;
import app.model.ClientInfoDataClass;
import retrofit2.Retrofit;
import app.logging3.AppLogger;
import useractivity.di.UserActivityDependencies;
import startup.AppStartTimeRepository;
import ok.e_2;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PlayerFactory implements e_2<UserActivityDependencies> {
  private final UserActivityLoggerModule playerModule;

  /**
   * Yields the AppStartTimeRepository passed first to the module.
   */
  private final Provider<AppStartTimeRepository> credentialsProvider;

  /**
   * Yields the Retrofit instance passed as the second module argument.
   */
  private final Provider<Retrofit> clockProvider;

  /**
   * Yields the AppLogger passed third.
   */
  private final Provider<AppLogger> networkProvider;

  private final Provider<Context> contextProvider;

  /**
   * Yields the ClientInfoDataClass passed last.
   */
  private final Provider<ClientInfoDataClass> audioProvider;

  public PlayerFactory(
      UserActivityLoggerModule playerModule,
      Provider<AppStartTimeRepository> credentialsProvider,
      Provider<Retrofit> clockProvider,
      Provider<AppLogger> networkProvider,
      Provider<Context> contextProvider,
      Provider<ClientInfoDataClass> audioProvider) {
    this.playerModule = playerModule;
    this.credentialsProvider = credentialsProvider;
    this.clockProvider = clockProvider;
    this.networkProvider = networkProvider;
    this.contextProvider = contextProvider;
    this.audioProvider = audioProvider;
  }

  public static PlayerFactory create(
      UserActivityLoggerModule playerModule,
      Provider<AppStartTimeRepository> credentialsProvider,
      Provider<Retrofit> clockProvider,
      Provider<AppLogger> networkProvider,
      Provider<Context> contextProvider,
      Provider<ClientInfoDataClass> audioProvider) {
    return new PlayerFactory(
        playerModule,
        credentialsProvider,
        clockProvider,
        networkProvider,
        contextProvider,
        audioProvider);
  }

  /**
   * Arguments reach the module in the same order they arrive here. A null bundle throws
   * NullPointerException.
   */
  public static UserActivityDependencies provide(
      UserActivityLoggerModule playerModule,
      AppStartTimeRepository credentials,
      Retrofit clock,
      AppLogger network,
      Context context,
      ClientInfoDataClass audio) {
    return Preconditions.checkNotNullFromProvides(
        playerModule.provideUserActivityLoggerDependencies(
            credentials, clock, network, context, audio));
  }

  @Override
  public UserActivityDependencies get() {
    // Resolves each dependency at call time, so a failure in any provider surfaces from get()
    // before the module is called.
    return provide(
        playerModule,
        credentialsProvider.get(),
        clockProvider.get(),
        networkProvider.get(),
        contextProvider.get(),
        audioProvider.get());
  }
}
