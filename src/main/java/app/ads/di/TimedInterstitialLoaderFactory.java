/*
 * Builds an InterstitialLoader from an existing InterstitialLoader plus AppSettings, a
 * TimeRepository and an AppTimeRepository through createInterstitialLoaderWithTimer. It returns a
 * loader of the same type it receives, and a null result throws.
 */
package app.ads.di;

import ads.interstitial.InterstitialLoader;
import time.TimeRepository;
import inject.Factory;
import dagger.internal.Preconditions;
import settings.AppSettings;
import apptime.AppTimeRepository;

public final class TimedInterstitialLoaderFactory implements Factory<InterstitialLoader> {

    public static InterstitialLoader provide(AdsRepositoryModule instance, InterstitialLoader loader, AppSettings settings, TimeRepository repository, AppTimeRepository timeRepository) {
        return Preconditions.checkNotNull(instance.createInterstitialLoaderWithTimer(loader, settings, repository, timeRepository));
    }
}
