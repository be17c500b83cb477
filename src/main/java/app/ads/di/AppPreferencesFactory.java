package app.ads.di;

import melrano.HouseAdPreferences;
import inject.Factory;
import dagger.internal.Preconditions;
import settings.AppSettings;

public final class AppPreferencesFactory implements Factory<HouseAdPreferences> {

    /**
     * Derives HouseAdPreferences from AppSettings, so the settings must be built before this call.
     */
    public static HouseAdPreferences provide(AdsNetworkModule instance, AppSettings preferences) {
        return Preconditions.checkNotNull(instance.createSourcePreferences(preferences));
    }
}
