/*
 * Builds SetCompleteUpdateTryDate from AppModule and a TrackRepository that get resolves anew on
 * each call; in DaggerAppComponent it fills the updateManagerProvider slot of ApiFactory.
 */
package component;

import updatecheck.TrackRepository;
import completeupdate.SetCompleteUpdateTryDate;

public final class RewardedFactory implements ok.e_2<SetCompleteUpdateTryDate> {
    private final AppModule module;
    private final dagger.internal.Provider<TrackRepository> providerSource;

    public RewardedFactory(AppModule module, dagger.internal.Provider<TrackRepository> providerSource) {
        this.module = module;
        this.providerSource = providerSource;
    }

    public static RewardedFactory create(AppModule module, dagger.internal.Provider<TrackRepository> providerSource) {
        return new RewardedFactory(module, providerSource);
    }

    /**
     * Direct form of get for an already resolved repository; a null result from the module
     * surfaces as a NullPointerException from checkNotNullFromProvides.
     */
    public static SetCompleteUpdateTryDate provide(AppModule module, TrackRepository config) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSetCompleteUpdateTryDate(config));
    }

    @Override
    public SetCompleteUpdateTryDate get() {
        return provide(module, providerSource.get());
    }
}
