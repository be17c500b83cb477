/*
 * Factory that builds a WarningWriter by handing the module the SharedPreferences that its
 * provider yields.
 */
package app.di.modules;

import android.content.SharedPreferences;

import prefs.WarningWriter;

import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PreferencesBindingFactory implements Factory<WarningWriter> {
    private final PreferencesModule module;
    private final Provider<SharedPreferences> provider;

    public PreferencesBindingFactory(PreferencesModule appModule, Provider<SharedPreferences> preferencesProvider) {
        this.module = appModule;
        this.provider = preferencesProvider;
    }

    public static PreferencesBindingFactory create(PreferencesModule appModule, Provider<SharedPreferences> preferencesProvider) {
        return new PreferencesBindingFactory(appModule, preferencesProvider);
    }

    /**
     * checkNotNull throws on a null result from the module, so a missing writer fails here and not
     * at a later use.
     */
    public static WarningWriter provide(PreferencesModule appModule, SharedPreferences sharedPreferences) {
        return Preconditions.checkNotNull(appModule.provideWarningWriter(sharedPreferences));
    }

    @Override
    public WarningWriter get() {
        // The preferences provider is queried on every get(), before the module call, so an
        // exception from the provider stops creation of the writer.
        return provide(this.module, this.provider.get());
    }
}
