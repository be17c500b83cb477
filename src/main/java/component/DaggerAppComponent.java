/*
 * Wires the in-app update object graph. A Builder collects the required
 * InAppUpdateFeatureDependencies and an AppModule, and ComponentImpl chains factories from the
 * Context through TrackRepository to a single cached UpdateChecker. The two exposed methods each
 * build a fresh launcher or registrar from AppModule, but both share that one UpdateChecker.
 * Providers are created once in the constructor and are only read after that.
 */
package component;

import android.content.Context;

import actions.Action;
import actions.StringProvider;
import app.intentsender.ActivityResultRegistrar;
import app.intentsender.IntentSenderLauncher;
import inappupdate.di.InAppUpdateFeatureDependencies;
import updatesettings.InAppUpdateEnabledUseCase;
import updateinterval.UpdateIntervalProvider;
import updatecheck.TrackRepository;
import updatecheck.UpdateChecker;
import completeupdate.GetCompleteUpdateTryDate;
import completeupdate.SetCompleteUpdateTryDate;
import usecase.GetLastAppStartTime;

public final class DaggerAppComponent {

    /**
     * Each builder is independent; every build call yields a separate ComponentImpl with its own
     * cached UpdateChecker.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        /**
         * Filled by build with a new AppModule when it is null; once filled, later build calls on
         * the same builder reuse that same instance.
         */
        private AppModule appModule;
        private InAppUpdateFeatureDependencies appDependencies;

        private Builder() {
        }

        /**
         * appModule gets a default when it was never set. appDependencies has no default and goes
         * through dagger.internal.Preconditions.checkBuilderRequirement before the component is built.
         */
        public AppComponent build() {
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            dagger.internal.Preconditions.checkBuilderRequirement(appDependencies, InAppUpdateFeatureDependencies.class);
            return new ComponentImpl(appModule, appDependencies);
        }

        /**
         * checkNotNull rejects null here, so a bad argument fails at this call rather than at
         * build; the builder is returned for chaining.
         */
        public Builder withDependencies(InAppUpdateFeatureDependencies appDependencies) {
            this.appDependencies = dagger.internal.Preconditions.checkNotNull(appDependencies);
            return this;
        }
    }

    private static final class ComponentImpl extends AppComponent {

        private final ComponentImpl componentImpl = this;
        private final AppModule appModule;

        /**
         * Set once by initialize and only read afterwards. Each factory captures the provider
         * objects it was given at creation, so reassigning a field later would not reach factories
         * already built on it.
         */
        dagger.internal.Provider<Context> contextProvider;
        dagger.internal.Provider<UpdateIntervalProvider> analyticsProvider;
        dagger.internal.Provider<TrackRepository> configProvider;
        dagger.internal.Provider<Action> adapterProvider;
        dagger.internal.Provider<StringProvider> interstitialProvider;
        dagger.internal.Provider<GetLastAppStartTime> nativeProvider;
        dagger.internal.Provider<GetCompleteUpdateTryDate> mediationProvider;
        dagger.internal.Provider<SetCompleteUpdateTryDate> rewardedProvider;
        dagger.internal.Provider<InAppUpdateEnabledUseCase> cacheProvider;
        dagger.internal.Provider<UpdateChecker> apiProvider;

        ComponentImpl(AppModule appModule, InAppUpdateFeatureDependencies appDependencies) {
            this.appModule = appModule;
            initialize(appModule, appDependencies);
        }

        /**
         * Order matters because each create call stores the provider objects it receives.
         * contextProvider must exist before configProvider, and configProvider before the seven
         * factories built on it; a field that is still null at that point would be stored as null
         * and fail on the first get.
         */
        private void initialize(AppModule appModule, InAppUpdateFeatureDependencies appDependencies) {
            this.contextProvider = new ContextFactory(appDependencies);
            this.configProvider = ConfigFactory.create(appModule, contextProvider);
            this.analyticsProvider = TrackerFactory.create(appModule, configProvider);
            this.adapterProvider = AdapterFactory.create(appModule, configProvider);
            this.interstitialProvider = InterstitialFactory.create(appModule, configProvider);
            this.nativeProvider = NativeFactory.create(appModule, configProvider);
            this.rewardedProvider = RewardedFactory.create(appModule, configProvider);
            this.mediationProvider = MediationFactory.create(appModule, configProvider);
            this.cacheProvider = CacheFactory.create(appModule, configProvider);
            // Only apiProvider is wrapped by dagger.internal.DoubleCheck.provider. The other providers are plain factories
            // whose get calls the module every time.
            this.apiProvider = dagger.internal.DoubleCheck.provider(
                            ApiFactory.create(appModule,
                                    contextProvider,
                                    analyticsProvider,
                                    adapterProvider,
                                    interstitialProvider,
                                    nativeProvider,
                                    rewardedProvider,
                                    mediationProvider,
                                    cacheProvider
                            )
                    );
        }

        @Override
        public IntentSenderLauncher intentSenderLauncher() {
            // Each call asks AppModule for a new IntentSenderLauncher, while apiProvider hands
            // back the same UpdateChecker after its first get; that first get is where the whole
            // chain below it runs.
            return AdServiceFactory.provide(appModule, apiProvider.get());
        }

        @Override
        public ActivityResultRegistrar activityResultRegistrar() {
            // Follows the same pattern as intentSenderLauncher, so the registrar and the launcher
            // receive the same UpdateChecker instance.
            return SdkFactory.provide(appModule, apiProvider.get());
        }

        /**
         * Reads the context from appDependencies on every get and passes it through dagger.internal.Preconditions.checkNotNullFromComponent;
         * nothing is cached.
         */
        private static final class ContextFactory implements dagger.internal.Provider<Context> {

            private final InAppUpdateFeatureDependencies appDependencies;

            ContextFactory(InAppUpdateFeatureDependencies appDependencies) {
                this.appDependencies = appDependencies;
            }

            @Override
            public Context get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(appDependencies.getContext());
            }
        }
    }
}
