package app.ads.di;

import prefs.AppPreferences;
import inject.Factory;
import inject.Preconditions;
import settings.AppSettings;

public final class AppPreferencesFactory implements Factory<AppPreferences> {

    /**
     * Derives AppPreferences from AppSettings, so the settings must be built before this call.
     */
    public static AppPreferences provide(AdsNetworkModule instance, AppSettings preferences) {
        return Preconditions.checkNotNull(instance.createAppPreferences(preferences));
    }
}
