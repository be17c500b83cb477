/*
 * Does for interstitials what the banner priority step does for banners. The String-keyed
 * PermissionChecker map from InterstitialSourceMapFactory, the EventTypeResolver and the logger go
 * to AdsRepositoryModule, and the resulting PrioritizedProviders feed
 * InterstitialRepositoryFactory.
 */
package app.ads.di;

import app.logging3.AppLogger;
import java.util.HashMap;
import permission.PermissionChecker;
import inject.Factory;
import dagger.internal.Preconditions;
import app.ads3.PrioritizedProviders;
import settings.EventTypeResolver;

public final class InterstitialPriorityFactory implements Factory<PrioritizedProviders<PermissionChecker>> {

    public static PrioritizedProviders<PermissionChecker> provide(AdsRepositoryModule instance, HashMap<String, PermissionChecker> map, EventTypeResolver resolver, AppLogger logger) {
        return Preconditions.checkNotNull(instance.createInterstitialPriority(map, resolver, logger));
    }
}
