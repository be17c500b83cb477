package app.ads.di;

import core.ApplicationInfoProvider;
import core.AppLogger;
import adcore.AdApiClient;
import inject.Factory;
import inject.Preconditions;
import settings.CookieStorage;
import app.adsources.OwnBannerAdLoader;

public final class OwnBannerAdLoaderFactory implements Factory<OwnBannerAdLoader> {

    /**
     * Own banner loader built from app info, API client, cookies and logger; null is rejected
     * immediately.
     */
    public static OwnBannerAdLoader provide(AdsNetworkModule instance, ApplicationInfoProvider provider, AdApiClient client, CookieStorage storage, AppLogger logger) {
        return Preconditions.checkNotNull(instance.createOwnBannerSource(provider, client, storage, logger));
    }
}
