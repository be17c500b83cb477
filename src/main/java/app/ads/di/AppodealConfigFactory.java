/*
 * Builds AppodealConfig from AppSettings and Android Resources through AppodealModule; the banner,
 * interstitial, native and rewarded factories all take this config as input.
 */
package app.ads.di;

import ads.appodeal.AppodealConfig;
import android.content.res.Resources;
import inject.Factory;
import dagger.internal.Preconditions;
import settings.AppSettings;

public final class AppodealConfigFactory implements Factory<AppodealConfig> {

    public static AppodealConfig provide(AppodealModule instance, AppSettings appSettings, Resources resources) {
        return Preconditions.checkNotNull(instance.createAppodealConfig(appSettings, resources));
    }
}
