/*
 * Creates the Appodeal interstitial source through AppodealModule from the shared config and
 * logger; InterstitialSourceMapFactory then places it in the interstitial provider map.
 */
package app.ads.di;

import ads.appodeal.AppodealConfig;
import ads4.AppodealInterstitialSource;
import app.logging3.AppLogger;
import inject.Factory;
import dagger.internal.Preconditions;

public final class AppodealInterstitialSourceFactory implements Factory<AppodealInterstitialSource> {

    public static AppodealInterstitialSource provide(AppodealModule instance, AppodealConfig config, AppLogger logger) {
        return Preconditions.checkNotNull(instance.createAppodealInterstitialSource(config, logger));
    }
}
