/*
 * Supplies a DocumentFileCreator from the module's provideDefaultRuleProvider, which takes no
 * dependencies, so this factory holds only the module; each get() calls the module again and
 * throws NullPointerException on a null result.
 */
package app.download.di;

import inject.Factory;
import dagger.internal.Preconditions;

import app.download.DocumentFileCreator;

public final class SettingsFactory implements Factory<DocumentFileCreator> {

    private final AppProvidersModule module;

    public SettingsFactory(AppProvidersModule module) {
        this.module = module;
    }

    public static SettingsFactory create(AppProvidersModule module) {
        return new SettingsFactory(module);
    }

    public static DocumentFileCreator provide(AppProvidersModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideDefaultRuleProvider());
    }

    @Override
    public DocumentFileCreator get() {
        return provide(module);
    }

}
