/*
 * Supplies the InAppUpdateEnabledUseCase by handing a TrackRepository from the stored provider to
 * AppModule on every get. Nothing is cached, and a null from the module throws
 * NullPointerException.
 */
package component;

import updatesettings.InAppUpdateEnabledUseCase;
import updatecheck.TrackRepository;

public final class CacheFactory implements ok.e_2<InAppUpdateEnabledUseCase> {
    private final AppModule module;
    private final dagger.internal.Provider<TrackRepository> providerSource;

    public CacheFactory(AppModule module, dagger.internal.Provider<TrackRepository> providerSource) {
        this.module = module;
        this.providerSource = providerSource;
    }

    public static CacheFactory create(AppModule module, dagger.internal.Provider<TrackRepository> providerSource) {
        return new CacheFactory(module, providerSource);
    }

    /**
     * Usable without a factory instance when the repository is already resolved; get funnels
     * through here, so both paths share the null check.
     */
    public static InAppUpdateEnabledUseCase provide(AppModule module, TrackRepository config) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideInAppUpdateEnabledUseCase(config));
    }

    @Override
    public InAppUpdateEnabledUseCase get() {
        return provide(module, providerSource.get());
    }
}
