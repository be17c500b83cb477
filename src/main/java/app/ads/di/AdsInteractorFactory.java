package app.ads.di;

import analytics.AnalyticsTracker;
import app.billing.PurchaseManager;
import ads.interstitial.InterstitialController;
import core.AppLogger;
import adcore.AdInteractor;
import adcore.AdsInteractor;
import kotlinx.coroutines.CoroutineScope;
import inject.Factory;
import inject.Preconditions;
import api.ApiClient;

public final class AdsInteractorFactory implements Factory<AdsInteractor> {

    /**
     * Passes all seven collaborators through unchanged in this order; the module must not return
     * null, or checkNotNull throws.
     */
    public static AdsInteractor provide(RewardedAdModule instance, AnalyticsTracker tracker, PurchaseManager manager, ApiClient client, CoroutineScope scope, AdInteractor interactor, InterstitialController controller, AppLogger logger) {
        return Preconditions.checkNotNull(instance.createAdsInteractor(tracker, manager, client, scope, interactor, controller, logger));
    }
}
