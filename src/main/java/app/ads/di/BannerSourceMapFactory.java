/*
 * Puts the in-house banner loader and the Appodeal banner source into a String-keyed HashMap built
 * by AppodealModule; BannerPriorityFactory passes this map on to createBannerPriority.
 */
package app.ads.di;

import app.ads2.BaseAdController;
import ads4.AppodealBannerSource;
import ads4.InHouseBannerAdLoader;
import java.util.HashMap;
import inject.Factory;
import dagger.internal.Preconditions;

public final class BannerSourceMapFactory implements Factory<HashMap<String, BaseAdController>> {

    public static HashMap<String, BaseAdController> provide(AppodealModule instance, InHouseBannerAdLoader ownBannerAdLoader, AppodealBannerSource bannerSource) {
        return Preconditions.checkNotNull(instance.createBannerSourceMap(ownBannerAdLoader, bannerSource));
    }
}
