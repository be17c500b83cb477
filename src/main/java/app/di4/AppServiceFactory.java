/*
 * Builds a ShareConfig through AppModule's provideAnalyticsTracker, using four providers for the
 * App, ApiService, GlobalIdProvider and AppLogger. get() resolves each provider and hands the
 * values to the static provideApiFeature. Callers that already hold the four values can call that
 * static method directly. No result is stored, so every get() asks the module again.
 */
package app.di4;

import app.network2.ApiService;
import app.playback.GlobalIdProvider;
import app.share.ShareConfig;
import com.app.App;
import app.logging3.AppLogger;
import ok.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppServiceFactory implements Factory<ShareConfig> {

    public AppServiceFactory(AppModule instance, Provider<App> app, Provider<ApiService> session, Provider<GlobalIdProvider> settingsStore, Provider<AppLogger> tracer) {
        this.instance = instance;
        this.app = app;
        this.session = session;
        this.settingsStore = settingsStore;
        this.tracer = tracer;
    }


    private final AppModule instance;

    private final Provider<App> app;

    private final Provider<ApiService> session;

    private final Provider<GlobalIdProvider> settingsStore;

    private final Provider<AppLogger> tracer;


    @Override
    public ShareConfig get() {
        // The four providers are resolved left to right before the module is called. If one of
        // them throws, provideAnalyticsTracker never runs.
        return provideApiFeature(instance, app.get(), session.get(), settingsStore.get(), tracer.get());
    }

    public static AppServiceFactory create(AppModule instance, Provider<App> app, Provider<ApiService> session, Provider<GlobalIdProvider> settingsStore, Provider<AppLogger> tracer) {
        return new AppServiceFactory(instance, app, session, settingsStore, tracer);
    }


    public static ShareConfig provideApiFeature(AppModule instance, App trackPlayer, ApiService apiService, GlobalIdProvider explicitAccessor, AppLogger logger) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
        // ShareConfig returned from here is never null.
        return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsTracker(trackPlayer, apiService, explicitAccessor, logger));
    }
}
