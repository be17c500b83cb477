/*
 * Turns the logger array into a single EventLogger through AnalyticsModule.combineLoggers. Each
 * get() asks the array provider again, so the array is rebuilt unless that provider caches it.
 */
package app.di.providers;

import analytics2.EventLogger;

import ok.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingleProviderFactory implements Factory<EventLogger> {

    private final AnalyticsModule module;

    private final Provider<EventLogger[]> providers;

    public SingleProviderFactory(AnalyticsModule module, Provider<EventLogger[]> providers) {
        this.module = module;
        this.providers = providers;
    }

    @Override
    public EventLogger get() {
        return provideProvider(module, providers.get());
    }

    public static SingleProviderFactory create(AnalyticsModule module,
            Provider<EventLogger[]> providers) {
        return new SingleProviderFactory(module, providers);
    }

    /**
     * A null from combineLoggers throws. How empty arrays or null entries are handled is left to
     * the module.
     */
    public static EventLogger provideProvider(AnalyticsModule instance,
            EventLogger[] providers) {
        return Preconditions.checkNotNullFromProvides(instance.combineLoggers(providers));
    }
}
