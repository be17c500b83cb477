/*
 * Builds the in-house interstitial loader through createHouseInterstitialSource from the same four
 * inputs as the banner loader: app info, AdApiClient, cookie storage and logger.
 * InterstitialSourceMapFactory then maps it next to the Appodeal interstitial source.
 */
package app.ads.di;

import ads4.InHouseInterstitialAdLoader;
import app.info.ApplicationInfoProvider;
import app.logging3.AppLogger;
import adcore.AdApiClient;
import inject.Factory;
import dagger.internal.Preconditions;
import settings.CookieStorage;

public final class OwnInterstitialAdLoaderFactory implements Factory<InHouseInterstitialAdLoader> {

    public static InHouseInterstitialAdLoader provide(AdsNetworkModule instance, ApplicationInfoProvider provider, AdApiClient client, CookieStorage storage, AppLogger logger) {
        return Preconditions.checkNotNull(instance.createHouseInterstitialSource(provider, client, storage, logger));
    }
}
