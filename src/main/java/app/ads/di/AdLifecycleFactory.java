package app.ads.di;

import app.ads2.BaseAdController;
import app.ads3.PrioritizedProviders;
import app.logging3.AppLogger;
import bannerdata.BannerRepository;
import inject.Factory;
import dagger.internal.Preconditions;

public final class AdLifecycleFactory implements Factory<BannerRepository> {

    /**
     * Wraps the prioritized banner providers in an BannerRepository; a null from createBannerRepository
     * throws here.
     */
    public static BannerRepository provide(AdsRepositoryModule instance, PrioritizedProviders<BaseAdController> repository, AppLogger logger) {
        return Preconditions.checkNotNull(instance.createBannerRepository(repository, logger));
    }
}
