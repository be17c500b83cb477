/*
 * Passes the String-keyed controller map from BannerSourceMapFactory, the EventTypeResolver and
 * the logger to AdsRepositoryModule, which returns PrioritizedProviders; AdLifecycleFactory then
 * turns these into the BannerRepository.
 */
package app.ads.di;

import app.ads2.BaseAdController;
import app.ads3.PrioritizedProviders;
import app.logging3.AppLogger;
import java.util.HashMap;
import inject.Factory;
import dagger.internal.Preconditions;
import settings.EventTypeResolver;

public final class BannerPriorityFactory implements Factory<PrioritizedProviders<BaseAdController>> {

    public static PrioritizedProviders<BaseAdController> provide(AdsRepositoryModule instance, HashMap<String, BaseAdController> map, EventTypeResolver provider, AppLogger logger) {
        return Preconditions.checkNotNull(instance.createBannerPriority(map, provider, logger));
    }
}
