/*
 * Turns the InterstitialRepository into an InterstitialLoader through AdsRepositoryModule;
 * TimedInterstitialLoaderFactory accepts a loader of this same type as its input.
 */
package app.ads.di;

import ads.interstitial.InterstitialLoader;
import app.logging3.AppLogger;
import app.advertising.interstitial.InterstitialRepository;
import inject.Factory;
import dagger.internal.Preconditions;

public final class InterstitialLoaderFactory implements Factory<InterstitialLoader> {

    public static InterstitialLoader provide(AdsRepositoryModule instance, InterstitialRepository repository, AppLogger logger) {
        return Preconditions.checkNotNull(instance.createInterstitialLoader(repository, logger));
    }
}
