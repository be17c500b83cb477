/*
 * Factory that hands out the module's SharedPreferences, the same type that the warning writer
 * factory takes as its provider input.
 */
package app.di.modules;

import android.content.SharedPreferences;

import inject.Factory;
import dagger.internal.Preconditions;

public final class PreferencesFactory implements Factory<SharedPreferences> {
    private final PreferencesModule module;

    public PreferencesFactory(PreferencesModule appModule) {
        this.module = appModule;
    }

    public static PreferencesFactory create(PreferencesModule appModule) {
        return new PreferencesFactory(appModule);
    }

    /**
     * checkNotNull fails fast if the module returns null preferences.
     */
    public static SharedPreferences provide(PreferencesModule appModule) {
        return Preconditions.checkNotNull(appModule.providePreferences());
    }

    @Override
    public SharedPreferences get() {
        return provide(this.module);
    }
}
