/*
 * Exposes ProviderModule.provideProvider as a TimedEventTracker factory. Nothing is cached here,
 * so every get() builds a new tracker from the module's context, and a null from the module raises
 * an exception.
 */
package app.di.providers;

import analytics2.TimedEventTracker;

import ok.Factory;
import dagger.internal.Preconditions;

public final class ModuleProviderFactory implements Factory<TimedEventTracker> {
    private final ProviderModule module;

    public ModuleProviderFactory(ProviderModule module) {
        this.module = module;
    }

    @Override
    public TimedEventTracker get() {
        return provideProvider(this.module);
    }

    public static ModuleProviderFactory create(ProviderModule module) {
        return new ModuleProviderFactory(module);
    }

    public static TimedEventTracker provideProvider(ProviderModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideProvider());
    }
}
