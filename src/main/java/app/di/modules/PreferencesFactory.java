package app.di.modules;

import android.content.SharedPreferences;

import inject.Factory;
import inject.Preconditions;

/**
 * Supplies SharedPreferences from the app module.
 */
public final class PreferencesFactory implements Factory<SharedPreferences> {
    private final AppModule module;

    public PreferencesFactory(AppModule appModule) {
        this.module = appModule;
    }

    public static PreferencesFactory create(AppModule appModule) {
        return new PreferencesFactory(appModule);
    }

    public static SharedPreferences provide(AppModule appModule) {
        // A null from the module fails here instead of at first use.
        return Preconditions.checkNotNull(appModule.providePreferences());
    }

    @Override
    public SharedPreferences get() {
        return provide(this.module);
    }
}
