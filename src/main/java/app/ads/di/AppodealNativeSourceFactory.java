/*
 * Creates the Appodeal native source from the config, AppSettings and logger;
 * NativeDataSourceFactory then exposes it as the AdLifecycle that feeds the limited native
 * repository.
 */
package app.ads.di;

import ads.appodeal.AppodealConfig;
import ads4.AppodealNativeSource;
import app.logging3.AppLogger;
import inject.Factory;
import dagger.internal.Preconditions;
import settings.AppSettings;

public final class AppodealNativeSourceFactory implements Factory<AppodealNativeSource> {

    public static AppodealNativeSource provide(AppodealModule instance, AppodealConfig config, AppSettings appSettings, AppLogger logger) {
        return Preconditions.checkNotNull(instance.createAppodealNativeSource(config, appSettings, logger));
    }
}
