/*
 * Puts the in-house interstitial loader and the Appodeal interstitial source into a String-keyed
 * HashMap of PermissionChecker values through AppodealModule; this map is the input to
 * InterstitialPriorityFactory.
 */
package app.ads.di;

import ads4.AppodealInterstitialSource;
import ads4.InHouseInterstitialAdLoader;
import java.util.HashMap;
import permission.PermissionChecker;
import inject.Factory;
import dagger.internal.Preconditions;

public final class InterstitialSourceMapFactory implements Factory<HashMap<String, PermissionChecker>> {

    public static HashMap<String, PermissionChecker> provide(AppodealModule instance, InHouseInterstitialAdLoader ownInterstitialAdLoader, AppodealInterstitialSource appodealInterstitialSource) {
        return Preconditions.checkNotNull(instance.createInterstitialSourceMap(ownInterstitialAdLoader, appodealInterstitialSource));
    }
}
