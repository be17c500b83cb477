package app.di.provider;

import android.content.Context;

import analytics.AnalyticsTracker;

import app.info.ApplicationInfoProvider;

/**
 * Injection factory that builds an AnalyticsTracker from the module, pulling a fresh Context and
 * ApplicationInfoProvider from their providers on every get.
 */
public final class ComponentProviderFactory implements ok.e_2<AnalyticsTracker> {
    private final dagger.internal.Provider<Context> contextProvider;
    private final ComponentModule module;
    private final dagger.internal.Provider<ApplicationInfoProvider> settingsProvider;

    public ComponentProviderFactory(ComponentModule componentModule, dagger.internal.Provider<Context> source2, dagger.internal.Provider<ApplicationInfoProvider> source3) {
        this.module = componentModule;
        this.contextProvider = source2;
        this.settingsProvider = source3;
    }

    public static ComponentProviderFactory create(ComponentModule componentModule, dagger.internal.Provider<Context> source2, dagger.internal.Provider<ApplicationInfoProvider> source3) {
        return new ComponentProviderFactory(componentModule, source2, source3);
    }

    /**
     * The module's result goes through Preconditions.checkNotNullFromProvides before it is returned, so callers never read the
     * module's value directly.
     */
    public static AnalyticsTracker provide(ComponentModule componentModule, Context context, ApplicationInfoProvider provider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(componentModule.provideAnalyticsTracker(context, provider));
    }

    @Override
    public AnalyticsTracker get() {
        return provide(this.module, this.contextProvider.get(), this.settingsProvider.get());
    }
}
