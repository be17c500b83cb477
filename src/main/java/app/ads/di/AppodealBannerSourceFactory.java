/*
 * Creates the Appodeal banner source through AppodealModule from the shared AppodealConfig and
 * logger, and throws NullPointerException if the result is null.
 */
package app.ads.di;

import ads.appodeal.AppodealConfig;
import ads4.AppodealBannerSource;
import app.logging3.AppLogger;
import inject.Factory;
import dagger.internal.Preconditions;

public final class AppodealBannerSourceFactory implements Factory<AppodealBannerSource> {

    public static AppodealBannerSource provide(AppodealModule instance, AppodealConfig config, AppLogger logger) {
        return Preconditions.checkNotNull(instance.createAppodealBannerSource(config, logger));
    }
}
