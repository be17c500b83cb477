/*
 * Assembles the UpdateChecker from AppModule and eight dependencies, each pulled from its own
 * provider. get resolves every provider in parameter order, then passes the values to the static
 * provide. provide calls provideUpdateChecker and throws NullPointerException on a null result.
 * Nothing is cached here: each get resolves all eight providers anew, so any caching comes from
 * whatever wraps this factory.
 */
package component;

import android.content.Context;

import actions.Action;
import actions.StringProvider;
import updatesettings.InAppUpdateEnabledUseCase;
import updateinterval.UpdateIntervalProvider;
import updatecheck.UpdateChecker;
import completeupdate.GetCompleteUpdateTryDate;
import completeupdate.SetCompleteUpdateTryDate;
import usecase.GetLastAppStartTime;

public final class ApiFactory implements ok.e_2<UpdateChecker> {
    private final AppModule module;
    private final dagger.internal.Provider<Context> contextProvider;
    /**
     * Each provider field matches a provide parameter by its type, not its name: analyticsProvider
     * yields UpdateIntervalProvider, dealsProvider yields Action, matchesProvider yields
     * StringProvider, countryNamesUseCaseProvider yields GetLastAppStartTime,
     * updateManagerProvider yields SetCompleteUpdateTryDate, storageProvider yields
     * GetCompleteUpdateTryDate and configProvider yields InAppUpdateEnabledUseCase.
     */
    private final dagger.internal.Provider<UpdateIntervalProvider> analyticsProvider;
    private final dagger.internal.Provider<Action> dealsProvider;
    private final dagger.internal.Provider<StringProvider> matchesProvider;
    private final dagger.internal.Provider<GetLastAppStartTime> countryNamesUseCaseProvider;
    private final dagger.internal.Provider<SetCompleteUpdateTryDate> updateManagerProvider;
    private final dagger.internal.Provider<GetCompleteUpdateTryDate> storageProvider;
    private final dagger.internal.Provider<InAppUpdateEnabledUseCase> configProvider;

    /**
     * Stores the providers without calling them, so nothing is resolved until get; a provider
     * passed as null fails only on the first get.
     */
    public ApiFactory(AppModule module,
                      dagger.internal.Provider<Context> contextProvider,
                      dagger.internal.Provider<UpdateIntervalProvider> analyticsProvider,
                      dagger.internal.Provider<Action> dealsProvider,
                      dagger.internal.Provider<StringProvider> matchesProvider,
                      dagger.internal.Provider<GetLastAppStartTime> countryNamesUseCaseProvider,
                      dagger.internal.Provider<SetCompleteUpdateTryDate> updateManagerProvider,
                      dagger.internal.Provider<GetCompleteUpdateTryDate> storageProvider,
                      dagger.internal.Provider<InAppUpdateEnabledUseCase> configProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.analyticsProvider = analyticsProvider;
        this.dealsProvider = dealsProvider;
        this.matchesProvider = matchesProvider;
        this.countryNamesUseCaseProvider = countryNamesUseCaseProvider;
        this.updateManagerProvider = updateManagerProvider;
        this.storageProvider = storageProvider;
        this.configProvider = configProvider;
    }

    /**
     * Same as the constructor. The eight provider types are all distinct, so an argument placed in
     * the wrong position fails to compile rather than miswiring the graph.
     */
    public static ApiFactory create(AppModule module,
                                    dagger.internal.Provider<Context> contextProvider,
                                    dagger.internal.Provider<UpdateIntervalProvider> analyticsProvider,
                                    dagger.internal.Provider<Action> dealsProvider,
                                    dagger.internal.Provider<StringProvider> matchesProvider,
                                    dagger.internal.Provider<GetLastAppStartTime> countryNamesUseCaseProvider,
                                    dagger.internal.Provider<SetCompleteUpdateTryDate> updateManagerProvider,
                                    dagger.internal.Provider<GetCompleteUpdateTryDate> storageProvider,
                                    dagger.internal.Provider<InAppUpdateEnabledUseCase> configProvider) {
        return new ApiFactory(module, contextProvider, analyticsProvider,
                dealsProvider, matchesProvider, countryNamesUseCaseProvider,
                updateManagerProvider, storageProvider, configProvider);
    }

    /**
     * Takes already resolved values, which go to provideUpdateChecker in the same order; a null
     * return raises NullPointerException from checkNotNullFromProvides.
     */
    public static UpdateChecker provide(AppModule module,
                                        Context context,
                                        UpdateIntervalProvider analytics,
                                        Action deals,
                                        StringProvider matches,
                                        GetLastAppStartTime countryNamesUseCase,
                                        SetCompleteUpdateTryDate updateManager,
                                        GetCompleteUpdateTryDate storage,
                                        InAppUpdateEnabledUseCase config) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUpdateChecker(context, analytics, deals, matches, countryNamesUseCase, updateManager, storage, config));
    }

    /**
     * Each call asks every provider again. With the unscoped providers wired in
     * DaggerAppComponent, one call runs provideTrackRepository seven times, once for each factory
     * built on configProvider.
     */
    @Override
    public UpdateChecker get() {
        return provide(module,
                contextProvider.get(),
                analyticsProvider.get(),
                dealsProvider.get(),
                matchesProvider.get(),
                countryNamesUseCaseProvider.get(),
                updateManagerProvider.get(),
                storageProvider.get(),
                configProvider.get());
    }
}
