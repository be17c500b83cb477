package app.ads.di;

import app.ads2.BaseAdController;
import app.ads3.PrioritizedProviders;
import core.AppLogger;
import bannerads.AdLifecycle;
import inject.Factory;
import inject.Preconditions;

public final class AdLifecycleFactory implements Factory<AdLifecycle> {

    /**
     * Wraps the prioritized banner providers in an AdLifecycle; a null from createBannerRepository
     * throws here.
     */
    public static AdLifecycle provide(AdsRepositoryModule instance, PrioritizedProviders<BaseAdController> repository, AppLogger logger) {
        return Preconditions.checkNotNull(instance.createBannerRepository(repository, logger));
    }
}
