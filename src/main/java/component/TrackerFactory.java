/*
 * Provides the UpdateIntervalProvider by resolving a TrackRepository on each get and passing it to
 * AppModule. No instance is cached, and the result is checked for null.
 */
package component;

import updateinterval.UpdateIntervalProvider;
import updatecheck.TrackRepository;

public final class TrackerFactory implements ok.e_2<UpdateIntervalProvider> {
    private final AppModule module;
    private final dagger.internal.Provider<TrackRepository> providerSource;

    public TrackerFactory(AppModule module, dagger.internal.Provider<TrackRepository> providerSource) {
        this.module = module;
        this.providerSource = providerSource;
    }

    public static TrackerFactory create(AppModule module, dagger.internal.Provider<TrackRepository> providerSource) {
        return new TrackerFactory(module, providerSource);
    }

    /**
     * Static path reused by get; checkNotNullFromProvides throws NullPointerException if
     * provideUpdateIntervalProvider returns null.
     */
    public static UpdateIntervalProvider provide(AppModule module, TrackRepository config) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUpdateIntervalProvider(config));
    }

    @Override
    public UpdateIntervalProvider get() {
        return provide(module, providerSource.get());
    }
}
