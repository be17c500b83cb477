/*
 * Creates the StringProvider that ApiFactory needs. Each get resolves a TrackRepository from the
 * stored provider and passes it to AppModule, and a null result throws NullPointerException.
 */
package component;

import actions.StringProvider;
import updatecheck.TrackRepository;

public final class InterstitialFactory implements ok.e_2<StringProvider> {
    private final AppModule module;
    private final dagger.internal.Provider<TrackRepository> providerSource;

    public InterstitialFactory(AppModule module, dagger.internal.Provider<TrackRepository> providerSource) {
        this.module = module;
        this.providerSource = providerSource;
    }

    public static InterstitialFactory create(AppModule module, dagger.internal.Provider<TrackRepository> providerSource) {
        return new InterstitialFactory(module, providerSource);
    }

    /**
     * Static entry for callers that already hold the repository; get funnels through here, so both
     * paths share the same null check.
     */
    public static StringProvider provide(AppModule module, TrackRepository config) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideStringProvider(config));
    }

    @Override
    public StringProvider get() {
        return provide(module, providerSource.get());
    }
}
