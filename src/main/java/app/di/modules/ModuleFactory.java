/*
 * Factory that returns the module's TimeRepository on each get() and needs no input besides the
 * module.
 */
package app.di.modules;

import time.TimeRepository;

import inject.Factory;
import dagger.internal.Preconditions;

public final class ModuleFactory implements Factory<TimeRepository> {
    private final PreferencesModule module;

    public ModuleFactory(PreferencesModule appModule) {
        this.module = appModule;
    }

    public static ModuleFactory create(PreferencesModule appModule) {
        return new ModuleFactory(appModule);
    }

    /**
     * Throws through checkNotNull if the module returns null, instead of passing the null on.
     */
    public static TimeRepository provide(PreferencesModule appModule) {
        return Preconditions.checkNotNull(appModule.provideTimeRepository());
    }

    @Override
    public TimeRepository get() {
        return provide(this.module);
    }
}
