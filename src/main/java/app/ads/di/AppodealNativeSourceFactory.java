package app.ads.di;

import ads.appodeal.AppodealConfig;
import app.adsources.AppodealNativeSource;
import core.AppLogger;
import inject.Factory;
import inject.Preconditions;
import settings.AppSettings;

public final class AppodealNativeSourceFactory implements Factory<AppodealNativeSource> {

    /**
     * Takes settings as well as config and logger, unlike the banner and interstitial sources;
     * null is rejected.
     */
    public static AppodealNativeSource provide(AppodealModule instance, AppodealConfig config, AppSettings appSettings, AppLogger logger) {
        return Preconditions.checkNotNull(instance.createAppodealNativeSource(config, appSettings, logger));
    }
}
