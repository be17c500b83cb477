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

/**
 * Builds the UpdateChecker from eight providers. All eight have distinct types, so passing them in
 * the wrong order fails to compile.
 */
public final class ApiFactory implements ok.e_2<UpdateChecker> {
    private final AppModule module;
    private final ok.i_2<Context> contextProvider;
    private final ok.i_2<UpdateIntervalProvider> analyticsProvider;
    private final ok.i_2<Action> dealsProvider;
    private final ok.i_2<StringProvider> matchesProvider;
    private final ok.i_2<GetLastAppStartTime> countryNamesUseCaseProvider;
    private final ok.i_2<SetCompleteUpdateTryDate> updateManagerProvider;
    private final ok.i_2<GetCompleteUpdateTryDate> storageProvider;
    private final ok.i_2<InAppUpdateEnabledUseCase> configProvider;

    public ApiFactory(AppModule module,
                      ok.i_2<Context> contextProvider,
                      ok.i_2<UpdateIntervalProvider> analyticsProvider,
                      ok.i_2<Action> dealsProvider,
                      ok.i_2<StringProvider> matchesProvider,
                      ok.i_2<GetLastAppStartTime> countryNamesUseCaseProvider,
                      ok.i_2<SetCompleteUpdateTryDate> updateManagerProvider,
                      ok.i_2<GetCompleteUpdateTryDate> storageProvider,
                      ok.i_2<InAppUpdateEnabledUseCase> configProvider) {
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

    public static ApiFactory create(AppModule module,
                                    ok.i_2<Context> contextProvider,
                                    ok.i_2<UpdateIntervalProvider> analyticsProvider,
                                    ok.i_2<Action> dealsProvider,
                                    ok.i_2<StringProvider> matchesProvider,
                                    ok.i_2<GetLastAppStartTime> countryNamesUseCaseProvider,
                                    ok.i_2<SetCompleteUpdateTryDate> updateManagerProvider,
                                    ok.i_2<GetCompleteUpdateTryDate> storageProvider,
                                    ok.i_2<InAppUpdateEnabledUseCase> configProvider) {
        return new ApiFactory(module, contextProvider, analyticsProvider,
                dealsProvider, matchesProvider, countryNamesUseCaseProvider,
                updateManagerProvider, storageProvider, configProvider);
    }

    public static UpdateChecker provide(AppModule module,
                                        Context context,
                                        UpdateIntervalProvider analytics,
                                        Action deals,
                                        StringProvider matches,
                                        GetLastAppStartTime countryNamesUseCase,
                                        SetCompleteUpdateTryDate updateManager,
                                        GetCompleteUpdateTryDate storage,
                                        InAppUpdateEnabledUseCase config) {
        // Arguments must follow the parameter order of module.provideUpdateChecker. Note that
        // storage, a GetCompleteUpdateTryDate, comes after updateManager.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUpdateChecker(context, analytics, deals, matches, countryNamesUseCase, updateManager, storage, config));
    }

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
