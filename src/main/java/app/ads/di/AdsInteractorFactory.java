/*
 * Produces the AdPresenter from RewardedAdModule, giving it the playback connection, purchase
 * manager, API client, coroutine scope, ad interactor, interstitial controller and logger.
 */
package app.ads.di;

import app.playback.MusicServiceConnection;
import app.billing.PurchaseManager;
import ads.interstitial.InterstitialController;
import app.logging3.AppLogger;
import adcore.AdInteractor;
import ads.AdPresenter;
import kotlinx.coroutines.CoroutineScope;
import inject.Factory;
import dagger.internal.Preconditions;
import vu.ApiClient;

public final class AdsInteractorFactory implements Factory<AdPresenter> {

    /**
     * The AdInteractor and InterstitialController are parameters, so both must already be built
     * before this call, and a null presenter throws.
     */
    public static AdPresenter provide(RewardedAdModule instance, MusicServiceConnection tracker, PurchaseManager manager, ApiClient client, CoroutineScope scope, AdInteractor interactor, InterstitialController controller, AppLogger logger) {
        return Preconditions.checkNotNull(instance.createAdsInteractor(tracker, manager, client, scope, interactor, controller, logger));
    }
}
