/*
 * Builds the InterstitialController from an InterstitialLoader, AppSettings and the logger through
 * createInterstitialInteractor; AdsInteractorFactory then passes the controller into the
 * AdPresenter.
 */
package app.ads.di;

import ads.interstitial.InterstitialController;
import ads.interstitial.InterstitialLoader;
import app.logging3.AppLogger;
import inject.Factory;
import dagger.internal.Preconditions;
import settings.AppSettings;

public final class InterstitialControllerFactory implements Factory<InterstitialController> {

    public static InterstitialController provide(AdsRepositoryModule instance, InterstitialLoader repository, AppSettings settings, AppLogger logger) {
        return Preconditions.checkNotNull(instance.createInterstitialInteractor(repository, settings, logger));
    }
}
