/*
 * Builds the in-house banner loader from app info, the AdApiClient, cookie storage and the logger
 * through createHouseBannerSource; BannerSourceMapFactory puts it in the banner map next to the
 * Appodeal source.
 */
package app.ads.di;

import app.info.ApplicationInfoProvider;
import app.logging3.AppLogger;
import adcore.AdApiClient;
import inject.Factory;
import dagger.internal.Preconditions;
import settings.CookieStorage;
import ads4.InHouseBannerAdLoader;

public final class OwnBannerAdLoaderFactory implements Factory<InHouseBannerAdLoader> {

    public static InHouseBannerAdLoader provide(AdsNetworkModule instance, ApplicationInfoProvider provider, AdApiClient client, CookieStorage storage, AppLogger logger) {
        return Preconditions.checkNotNull(instance.createHouseBannerSource(provider, client, storage, logger));
    }
}
