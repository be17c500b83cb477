/*
 * Supplies an AnalyticsTracker on demand. The constructor, or create, stores the module and the
 * providers of a Context and an ApplicationInfoProvider. Each get call pulls values from both
 * providers and hands them to the static provide, which asks the module for the tracker. The
 * factory keeps no tracker, so whether repeated get calls share one depends on the module and
 * providers.
 */
package app.di.provider;

import android.content.Context;

import analytics.AnalyticsTracker;

import app.info.ApplicationInfoProvider;

public final class ComponentProviderFactory implements ok.e_2<AnalyticsTracker> {
    private final dagger.internal.Provider<Context> contextProvider;
    private final ComponentModule module;
    private final dagger.internal.Provider<ApplicationInfoProvider> applicationInfoProvider;

    public ComponentProviderFactory(ComponentModule componentModule, dagger.internal.Provider<Context> contextProvider, dagger.internal.Provider<ApplicationInfoProvider> applicationInfoProvider) {
        this.module = componentModule;
        this.contextProvider = contextProvider;
        this.applicationInfoProvider = applicationInfoProvider;
    }

    public static ComponentProviderFactory create(ComponentModule componentModule, dagger.internal.Provider<Context> contextProvider, dagger.internal.Provider<ApplicationInfoProvider> applicationInfoProvider) {
        return new ComponentProviderFactory(componentModule, contextProvider, applicationInfoProvider);
    }

    /**
     * The module's result goes through Preconditions.checkNotNullFromProvides before it is returned, so callers never read the
     * module's value directly.
     */
    public static AnalyticsTracker provide(ComponentModule componentModule, Context context, ApplicationInfoProvider applicationInfoProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(componentModule.provideAnalyticsTracker(context, applicationInfoProvider));
    }

    @Override
    public AnalyticsTracker get() {
        // Both providers are read again on every call, context first and then application info,
        // and nothing is cached here.
        return provide(this.module, this.contextProvider.get(), this.applicationInfoProvider.get());
    }
}
