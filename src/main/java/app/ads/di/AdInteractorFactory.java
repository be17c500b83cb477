/*
 * Builds the AdInteractor through AdsRepositoryModule from the banner repository, the limited
 * native repository, the settings and the logger.
 */
package app.ads.di;

import app.logging3.AppLogger;
import adcore.AdInteractor;
import bannerdata.BannerRepository;
import nativeads.NativeRepository;
import inject.Factory;
import dagger.internal.Preconditions;
import settings.AppSettings;

public final class AdInteractorFactory implements Factory<AdInteractor> {

    /**
     * Arguments reach the module in the order they are declared here, and a null result from
     * createAdInteractor throws instead of being returned.
     */
    public static AdInteractor provide(AdsRepositoryModule instance, BannerRepository repository, NativeRepository.LimitedNativeRepository nativeRepository, AppSettings settings, AppLogger logger) {
        return Preconditions.checkNotNull(instance.createAdInteractor(repository, nativeRepository, settings, logger));
    }
}
