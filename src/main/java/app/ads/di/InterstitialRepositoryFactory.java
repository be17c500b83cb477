/*
 * Creates the InterstitialRepository from the prioritized interstitial providers and the logger
 * through createInterstitialSource; InterstitialLoaderFactory uses this repository next, and a
 * null module result throws.
 */
package app.ads.di;

import app.logging3.AppLogger;
import permission.PermissionChecker;
import app.ads3.PrioritizedProviders;
import app.advertising.interstitial.InterstitialRepository;
import inject.Factory;
import dagger.internal.Preconditions;

public final class InterstitialRepositoryFactory implements Factory<InterstitialRepository> {

    public static InterstitialRepository provide(AdsRepositoryModule instance, PrioritizedProviders<PermissionChecker> repository, AppLogger logger) {
        return Preconditions.checkNotNull(instance.createInterstitialSource(repository, logger));
    }
}
