/*
 * Yields GetLastAppStartTime by feeding a freshly resolved TrackRepository to AppModule on every
 * get; nothing is kept between calls.
 */
package component;

import updatecheck.TrackRepository;
import usecase.GetLastAppStartTime;

public final class NativeFactory implements ok.e_2<GetLastAppStartTime> {
    private final AppModule module;
    private final dagger.internal.Provider<TrackRepository> providerSource;

    public NativeFactory(AppModule module, dagger.internal.Provider<TrackRepository> providerSource) {
        this.module = module;
        this.providerSource = providerSource;
    }

    public static NativeFactory create(AppModule module, dagger.internal.Provider<TrackRepository> providerSource) {
        return new NativeFactory(module, providerSource);
    }

    /**
     * Also callable directly with a resolved repository; a null from provideGetLastAppStartTime
     * raises NullPointerException instead of being returned.
     */
    public static GetLastAppStartTime provide(AppModule module, TrackRepository config) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideGetLastAppStartTime(config));
    }

    @Override
    public GetLastAppStartTime get() {
        return provide(module, providerSource.get());
    }
}
