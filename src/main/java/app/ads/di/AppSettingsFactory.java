/*
 * Supplies AppSettings that AdsNetworkModule builds from SharedPreferences, either at once through
 * the static provide or later through an instance. The instance holds the module and a preferences
 * provider and does nothing until get is called.
 */
package app.ads.di;

import android.content.SharedPreferences;
import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import settings.AppSettings;

public final class AppSettingsFactory implements Factory<AppSettings> {
    private final AdsNetworkModule module;
    private final Provider<SharedPreferences> preferences;

    public AppSettingsFactory(AdsNetworkModule instance, Provider<SharedPreferences> preferences) {
        module = instance;
        this.preferences = preferences;
    }

    public static AppSettingsFactory create(AdsNetworkModule module, Provider<SharedPreferences> preferences) {
        return new AppSettingsFactory(module, preferences);
    }

    public static AppSettings provide(AdsNetworkModule instance, SharedPreferences preferences) {
        return Preconditions.checkNotNull(instance.createAdPreferences(preferences));
    }

    @Override
    public AppSettings get() {
        // Each get fetches SharedPreferences and calls the module again, and this factory caches
        // nothing.
        return provide(module, preferences.get());
    }
}
