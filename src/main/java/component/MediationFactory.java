/*
 * Supplies GetCompleteUpdateTryDate: each get resolves a TrackRepository from the stored provider
 * and hands it to provideGetCompleteUpdateTryDate, with no caching between calls.
 */
package component;

import updatecheck.TrackRepository;
import completeupdate.GetCompleteUpdateTryDate;

public final class MediationFactory implements ok.e_2<GetCompleteUpdateTryDate> {
    private final AppModule module;
    private final dagger.internal.Provider<TrackRepository> providerSource;

    public MediationFactory(AppModule module, dagger.internal.Provider<TrackRepository> providerSource) {
        this.module = module;
        this.providerSource = providerSource;
    }

    public static MediationFactory create(AppModule module, dagger.internal.Provider<TrackRepository> providerSource) {
        return new MediationFactory(module, providerSource);
    }

    /**
     * Shared by get and direct callers; checkNotNullFromProvides throws NullPointerException when
     * the module returns null, so callers never receive null.
     */
    public static GetCompleteUpdateTryDate provide(AppModule module, TrackRepository config) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideGetCompleteUpdateTryDate(config));
    }

    @Override
    public GetCompleteUpdateTryDate get() {
        return provide(module, providerSource.get());
    }
}
