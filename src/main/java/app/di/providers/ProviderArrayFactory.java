/*
 * Produces the EventLogger array from AnalyticsModule.createLoggers, feeding it a Context and the
 * analytics client. SingleProviderFactory takes this array to build one combined logger.
 */
package app.di.providers;

import android.content.Context;

import analytics2.EventLogger;

import analytics.AnalyticsTracker;

import dagger.Lazy;

import dagger.internal.DoubleCheck;
import ok.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProviderArrayFactory implements Factory<EventLogger[]> {

    private final AnalyticsModule module;

    private final Provider<Context> context;

    private final Provider<AnalyticsTracker> clientProvider;

    public ProviderArrayFactory(AnalyticsModule module, Provider<Context> context,
            Provider<AnalyticsTracker> clientProvider) {
        this.module = module;
        this.context = context;
        this.clientProvider = clientProvider;
    }

    @Override
    public EventLogger[] get() {
        // The Context is fetched eagerly on each get(). The client provider is wrapped in a Lazy,
        // so it is only requested if createLoggers calls get() on it, and that Lazy then caches
        // the first value.
        return provideProviders(module, context.get(), DoubleCheck.lazy(clientProvider));
    }

    public static ProviderArrayFactory create(AnalyticsModule module,
            Provider<Context> context, Provider<AnalyticsTracker> clientProvider) {
        return new ProviderArrayFactory(module, context, clientProvider);
    }

    /**
     * A null array from the module raises an exception; an empty array is passed on unchanged.
     */
    public static EventLogger[] provideProviders(AnalyticsModule instance, Context context,
            Lazy<AnalyticsTracker> clientProvider) {
        return Preconditions
                .checkNotNullFromProvides(instance.createLoggers(context, clientProvider));
    }
}
