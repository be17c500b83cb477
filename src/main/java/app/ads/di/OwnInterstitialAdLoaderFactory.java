package app.ads.di;

import app.adsources.OwnInterstitialAdLoader;
import core.ApplicationInfoProvider;
import core.AppLogger;
import adcore.AdApiClient;
import inject.Factory;
import inject.Preconditions;
import settings.CookieStorage;

public final class OwnInterstitialAdLoaderFactory implements Factory<OwnInterstitialAdLoader> {

    /**
     * Mirrors the banner loader factory but for interstitials, with the same four inputs and the
     * same non-null rule.
     */
    public static OwnInterstitialAdLoader provide(AdsNetworkModule instance, ApplicationInfoProvider provider, AdApiClient client, CookieStorage storage, AppLogger logger) {
        return Preconditions.checkNotNull(instance.createOwnInterstitialSource(provider, client, storage, logger));
    }
}
