package injection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.pelrorio.fenvelia.FenveliaRequest;

import java.util.HashMap;

import ads.FenveliaDialogHelper;
import ads.appodeal.AppodealConfig;
import ads.audio.AudioAdController;
import ads.audio.repository.Analytics;
import ads.audio.repository.AudioAdRepository;
import ads.audio.repository.AudioAdRepositoryFactory;
import ads.core.AdApiClient;
import ads.core.AdsController;
import ads.core.AdsRequester;
import ads.core.AdsSettings;
import ads.core.ServerToServerCallbackInitializer;
import ads.feature.AdsFeatureDependencies;
import ads.interstitial.InterstitialController;
import ads.interstitial.InterstitialLoader;
import ads.interstitial.repository.InterstitialRepository;
import ads.lifecycle.AdLifecycle;
import ads.loader.AdCache;
import ads.loader.AdFormatter;
import ads.loader.AdStore;
import ads.loader.BannerAdLoader;
import ads.loader.InterstitialAdLoader;
import nativeads.NativeRepository;
import ads.prefs.AdPreferences;
import ads.presenter.AudioAdPresenter;
import ads.presenter.CommonAdPresenter;
import ads.provider.FenveliaAdsProvider;
import ads.rewarded.RewardedInteractorImpl;
import ads.rewardedvideo.LimitedRewardedVideoLoader;

import app.ads3.AdSettings;
import app.ads3.PrioritizedProviders;
import app.ads2.BaseAdController;
import app.ads.di.AdsNetworkModule;
import app.ads.di.AudioAdModule;
import app.ads.di.AdsRepositoryModule;
import app.ads.di.AppodealModule;
import app.ads.di.ProvideAdApiClientFactory;
import app.ads.di.ProvideAdCacheFactory;
import app.ads.di.ProvideAdControllerMapFactory;
import app.ads.di.ProvideAdControllersFactory;
import app.ads.di.ProvideAdFormatterFactory;
import app.ads.di.ProvideAdLifecycleFactory;
import app.ads.di.ProvideAdPreferencesFactory;
import app.ads.di.ProvideAdSettingsFactory;
import app.ads.di.ProvideAdStoreFactory;
import app.ads.di.ProvideFenveliaAdsProviderFactory;
import app.ads.di.ProvideFenveliaRequestFactory;
import app.ads.di.ProvideAdsRequesterFactory;
import app.ads.di.ProvideAdsSettingsFactory;
import app.ads.di.ProvideAppSettingsFactory;
import app.ads.di.ProvideAppodealConfigFactory;
import app.ads.di.ProvideBannerAdLoaderFactory;
import app.ads.di.ProvideCallbackInitializerFactory;
import app.ads.di.ProvideCookieStorageFactory;
import app.ads.di.ProvideEventTypeResolverFactory;
import app.ads.di.ProvideInterstitialAdLoaderFactory;
import app.ads.di.ProvideInterstitialControllerFactory;
import app.ads.di.ProvideInterstitialLoaderFactory;
import app.ads.di.ProvideInterstitialQueueFactory;
import app.ads.di.ProvideInterstitialRepositoryFactory;
import app.ads.di.ProvideIntervalListenerFactory;
import app.ads.di.ProvideLimitedNativeRepositoryFactory;
import app.ads.di.ProvideNativeSourceFactory;
import app.ads.di.ProvidePermissionCheckerMapFactory;
import app.ads.di.ProvidePermissionCheckersFactory;
import app.ads.di.ProvideResourcesFactory;
import app.ads.di.ProvideRewardedAdShowerFactory;
import app.ads.di.ProvideRewardedSourceFactory;
import app.ads.di.ProvideRewardedVideoAdFactory;
import app.ads.di.ProvideRewardedVideoLoaderFactory;
import app.ads.di.RewardedAdModule;

import app.rewarded.RewardedAdShower;
import app.rewarded.RewardedSource;
import app.rewarded.RewardedVideoAd;

import contentlist.ContentListCallbacks;
import contentlist.ContentListInteractor;
import contentlist.ContentListView;

import dispatch.IoDispatcher;

import inject.Preconditions;
import inject.ProviderSource;
import inject.ProviderWrapper;

import net.solnoto.feature.ads.implementation.ui.FenveliaDialogActivity;

import permission.PermissionChecker;

import rewarded.di.ContentListModule;
import rewarded.di.RewardedInteractorFactory;
import rewarded.di.RewardedModule;

import settings.AppSettings;
import settings.CookieStorage;
import settings.EventTypeResolver;
import settings.IntervalListener;

/**
 * Hand-written dependency graph for the ads feature; most getters build a fresh object graph on
 * every call.
 */
public final class FenveliaComponent {

    public static FenveliaComponent.Builder builder() {
        return new FenveliaComponent.Builder();
    }

    public static final class Builder {

        private AudioAdModule audioAdModule;
        private AdsNetworkModule adsNetworkModule;
        private RewardedAdModule rewardedAdModule;
        private AppodealModule appodealModule;
        private AdsRepositoryModule adsRepositoryModule;
        private RewardedModule rewardedModule;
        private AdsFeatureDependencies dependencies;

        private Builder() {
        }

        public FenveliaComponent.Builder setAppModule(AdsFeatureDependencies module) {
            this.dependencies = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Modules left unset get default instances, but the dependencies must be set first or
         * build fails.
         */
        public FenveliaComponentBase build() {
            if (audioAdModule == null) {
                this.audioAdModule = new AudioAdModule();
            }
            if (adsNetworkModule == null) {
                this.adsNetworkModule = new AdsNetworkModule();
            }
            if (rewardedAdModule == null) {
                this.rewardedAdModule = new RewardedAdModule();
            }
            if (appodealModule == null) {
                this.appodealModule = new AppodealModule();
            }
            if (adsRepositoryModule == null) {
                this.adsRepositoryModule = new AdsRepositoryModule();
            }
            if (rewardedModule == null) {
                this.rewardedModule = new RewardedModule();
            }
            // Checked after the defaults so a missing dependencies object is the only way this
            // build can fail.
            Preconditions.checkBuilderSet(dependencies, AdsFeatureDependencies.class);
            return new FenveliaComponent.FenveliaComponentImpl(
                    audioAdModule,
                    adsNetworkModule,
                    rewardedAdModule,
                    appodealModule,
                    adsRepositoryModule,
                    rewardedModule,
                    dependencies
            );
        }
    }

    private static final class FenveliaComponentImpl extends FenveliaComponentBase
    {
        /**
         * Reads the context lazily on each get, so a null from the dependencies fails at use, not
         * at build time.
         */
        private static final class ContextProvider implements ProviderSource<Context> {
            private final AdsFeatureDependencies dependencies;

            ContextProvider(AdsFeatureDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public Context get() {
                return Preconditions.checkProvided(dependencies.getContext());
            }
        }

        /**
         * Same lazy read as the context provider; a null preferences object fails on each get.
         */
        private static final class SharedPreferencesProvider implements ProviderSource<SharedPreferences> {
            private final AdsFeatureDependencies dependencies;

            SharedPreferencesProvider(AdsFeatureDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public SharedPreferences get() {
                return Preconditions.checkProvided(dependencies.getSharedPreferences());
            }
        }

        private final FenveliaComponent.FenveliaComponentImpl component = this;
        private final AdsNetworkModule adsNetworkModule;
        private final AdsRepositoryModule adsRepositoryModule;
        private final AppodealModule appodealModule;
        private final RewardedAdModule rewardedAdModule;
        private final AdsFeatureDependencies dependencies;
        private final RewardedModule rewardedModule;

        ProviderSource<Context> contextProvider;
        ProviderSource<SharedPreferences> preferencesProvider;
        ProviderSource<AppSettings> appSettingsProvider;
        ProviderSource<AdSettings> adSettingsProvider;
        ProviderSource<FenveliaRequest.b_2> requestProvider;
        ProviderSource<FenveliaAdsProvider> fenveliaAdsProvider;
        ProviderSource<AudioAdRepository> audioAdRepositoryProvider;

        FenveliaComponentImpl(AudioAdModule audioAdModuleParam,
                           AdsNetworkModule adsNetworkModuleParam,
                           RewardedAdModule rewardedAdModuleParam,
                           AppodealModule appodealModuleParam,
                           AdsRepositoryModule adsRepositoryModuleParam,
                           RewardedModule rewardedModuleParam,
                           AdsFeatureDependencies dependenciesParam) {
            this.adsNetworkModule = adsNetworkModuleParam;
            this.dependencies = dependenciesParam;
            this.adsRepositoryModule = adsRepositoryModuleParam;
            this.appodealModule = appodealModuleParam;
            this.rewardedAdModule = rewardedAdModuleParam;
            this.rewardedModule = rewardedModuleParam;
            // Providers are wired only after the module fields are stored, since the unscoped
            // getters below read those fields.
            initialize(audioAdModuleParam, adsNetworkModuleParam,rewardedAdModuleParam, appodealModuleParam, adsRepositoryModuleParam, rewardedModuleParam, dependenciesParam);
        }

        private void initialize(AudioAdModule audioAdModuleParam,
                                AdsNetworkModule adsNetworkModuleParam,
                                RewardedAdModule rewardedAdModuleParam,
                                AppodealModule appodealModuleParam,
                                AdsRepositoryModule adsRepositoryModuleParam,
                                RewardedModule rewardedModuleParam,
                                AdsFeatureDependencies dependenciesParam) {

            // Order matters: each provider below takes the one built before it, from preferences
            // through to the audio repository.
            this.contextProvider = new ContextProvider(dependenciesParam);
            this.preferencesProvider = new SharedPreferencesProvider(dependenciesParam);
            this.appSettingsProvider = ProvideAppSettingsFactory.create(adsNetworkModuleParam,
                    preferencesProvider);

            this.adSettingsProvider = ProvideAdSettingsFactory.create(audioAdModuleParam,
                    appSettingsProvider);

            this.requestProvider = ProvideFenveliaRequestFactory.create(audioAdModuleParam,
                    adSettingsProvider);

            this.fenveliaAdsProvider = ProvideFenveliaAdsProviderFactory.create(audioAdModuleParam,
                    contextProvider,
                    requestProvider);

            // Only the audio repository is wrapped; every other provider here yields a new object
            // per get.
            this.audioAdRepositoryProvider = ProviderWrapper.wrap(
                    AudioAdRepositoryFactory.create(fenveliaAdsProvider));
        }

        /**
         * Gives the dialog a fresh presenter, and with it a fresh audio ad controller, on each
         * injection.
         */
        private FenveliaDialogActivity injectDialog(FenveliaDialogActivity activity) {
            FenveliaDialogHelper.setDialogListener(activity, provideDialogPresenter());
            return activity;
        }

        private ContentListView injectPresenter(ContentListView view) {
            ContentListCallbacks.attach(view, provideAdsViewModel());
            return view;
        }

        @Override
        public void injectView(ContentListView view) {
            injectPresenter(view);
        }

        @Override
        public void injectActivity(FenveliaDialogActivity activity) {
            injectDialog(activity);
        }

        InterstitialRepository provideNetworkApi() {
            return ProvideInterstitialRepositoryFactory.provide(adsRepositoryModule,
                    provideBannersList(),
                    Preconditions.checkProvided(dependencies.getCoroutineScope()));
        }

        NativeRepository.Limited provideRequestFactory() {
            return ProvideLimitedNativeRepositoryFactory.provide(adsRepositoryModule,
                    provideAdsProvider(),
                    ProvideNativeSourceFactory.provide(adsRepositoryModule),
                    Preconditions.checkProvided(dependencies.getCoroutineScope()));
        }


        EventTypeResolver provideScheduler() {
            return ProvideEventTypeResolverFactory.provide(appodealModule, provideRouter());
        }

        RewardedAdShower provideAdsRepository() {
            return ProvideRewardedAdShowerFactory.provide(rewardedAdModule, provideAdsSource());
        }

        RewardedSource provideAdsSource() {
            return ProvideRewardedSourceFactory.provide(rewardedAdModule, provideAdsStore());
        }

        RewardedVideoAd provideAdsStore() {
            return ProvideRewardedVideoAdFactory.provide(appodealModule, provideLoader());
        }

        /**
         * Each call rebuilds the loaders, cache and config, so two callers never share one map.
         */
        HashMap<String, BaseAdController> provideAdsMap() {
            return ProvideAdControllerMapFactory.provide(appodealModule, provideQueryBuilder(), provideCache());
        }

        HashMap<String, PermissionChecker> provideBannersMap() {
            return ProvidePermissionCheckerMapFactory.provide(appodealModule, provideCacheBuilder(), provideStore());
        }

        ContentListInteractor provideAdsViewModel() {
            return ContentListModule.provideInteractor(rewardedModule, provideAdsClient());
        }

        Resources provideResources() {
            return ProvideResourcesFactory.provide(adsNetworkModule, Preconditions.checkProvided(dependencies.getContext()));
        }

        RewardedInteractorImpl provideAdsClient() {
            return RewardedInteractorFactory.provideRewardedInteractor(rewardedModule, provideAdsRepository());
        }

        BannerAdLoader provideQueryBuilder() {
            return ProvideBannerAdLoaderFactory.provide(adsNetworkModule,
                    Preconditions.checkProvided(dependencies.getAppScope()),
                    provideAdsGateway(),
                    provideLogLevel(),
                    Preconditions.checkProvided(dependencies.getCoroutineScope()));
        }

        InterstitialAdLoader provideCacheBuilder() {
            return ProvideInterstitialAdLoaderFactory.provide(adsNetworkModule,
                    Preconditions.checkProvided(dependencies.getAppScope()),
                    provideAdsGateway(),
                    provideLogLevel(),
                    Preconditions.checkProvided(dependencies.getCoroutineScope()));
        }

        AdPreferences provideRouter() {
            return ProvideAdPreferencesFactory.provide(adsNetworkModule, provideAdsConfig());
        }

        @Override
        public AppSettings provideAdsConfig() {
            // Not cached: every caller gets its own settings object built over the same shared
            // preferences.
            return ProvideAppSettingsFactory.provide(adsNetworkModule,
                    Preconditions.checkProvided(dependencies.getSharedPreferences()));
        }

        @Override
        public IoDispatcher provideAdsLoader() {
            // Returns a new audio controller per call; only the repository under it is shared.
            return createAdsHub();
        }

        @Override
        public ServerToServerCallbackInitializer provideTimer() {
            return ProvideCallbackInitializerFactory.provide(adsRepositoryModule);
        }


        /**
         * Builds the whole requester and interstitial chains anew; callers that need one instance
         * should keep the result.
         */
        @Override
        public AdsSettings provideSettings() {
            return ProvideAdsSettingsFactory.provide(rewardedAdModule,
                    Preconditions.checkProvided(dependencies.getNetworkClient()),
                    Preconditions.checkProvided(dependencies.getPlayerController()),
                    Preconditions.checkProvided(dependencies.getSessionManager()),
                    Preconditions.checkProvided(dependencies.getAdsConfigSource()),
                    provideAdsRequester(),
                    provideAdsPolicy(),
                    Preconditions.checkProvided(dependencies.getCoroutineScope()));
        }

        @Override
        public AdsController provideTracker() {
            return createAdsController();
        }

        @Override
        public IntervalListener provideLogger() {
            return ProvideIntervalListenerFactory.provide(adsNetworkModule,
                    Preconditions.checkProvided(dependencies.getSharedPreferences()));
        }

        LimitedRewardedVideoLoader provideAdsProvider() {
            return ProvideRewardedVideoLoaderFactory.provide(appodealModule, provideFormatter());
        }

        /**
         * Both the ad list and the banner list take a new resolver, each over new settings.
         */
        PrioritizedProviders<BaseAdController> provideAdsList() {
            return ProvideAdControllersFactory.provide(adsRepositoryModule,
                    provideAdsMap(),
                    provideScheduler(),
                    Preconditions.checkProvided(dependencies.getCoroutineScope()));
        }

        PrioritizedProviders<PermissionChecker> provideBannersList() {
            return ProvidePermissionCheckersFactory.provide(adsRepositoryModule,
                    provideBannersMap(),
                    provideScheduler(),
                    Preconditions.checkProvided(dependencies.getCoroutineScope()));
        }

        AudioAdPresenter provideDialogPresenter() {
            return new AudioAdPresenter(createAdsHub());
        }

        AdCache provideCache() {
            return ProvideAdCacheFactory.provide(appodealModule,
                    provideLoader(),
                    Preconditions.checkProvided(dependencies.getCoroutineScope()));
        }

        /**
         * Called by cache, store, formatter and rewarded paths, each getting its own config built
         * from settings and resources.
         */
        AppodealConfig provideLoader() {
            return ProvideAppodealConfigFactory.provide(appodealModule,
                    provideAdsConfig(),
                    provideResources());
        }

        AdStore provideStore() {
            return ProvideAdStoreFactory.provide(appodealModule,
                    provideLoader(),
                    Preconditions.checkProvided(dependencies.getCoroutineScope()));
        }

        AdFormatter provideFormatter() {
            return ProvideAdFormatterFactory.provide(appodealModule,
                    provideLoader(),
                    provideAdsConfig(),
                    Preconditions.checkProvided(dependencies.getCoroutineScope()));
        }


        /**
         * The repository comes from the wrapped provider, so all controllers made here see the
         * same one.
         */
        AudioAdController createAdsHub() {
            return new AudioAdController(audioAdRepositoryProvider.get(), provideAdsConfig());
        }

        Analytics createAnalytics() {
            return new Analytics(provideAdsConfig());
        }

        /**
         * Needs router, context, session and other dependencies; any of them null makes
         * checkProvided fail here.
         */
        CommonAdPresenter createAdsController() {
            return new CommonAdPresenter(
                    createAdsHub(),
                    provideAdsPolicy(),
                    Preconditions.checkProvided(dependencies.getNetworkClient()),
                    createAnalytics(),
                    Preconditions.checkProvided(dependencies.getPlayerController()),
                    Preconditions.checkProvided(dependencies.getRouter()),
                    Preconditions.checkProvided(dependencies.getContext()),
                    Preconditions.checkProvided(dependencies.getAdsConfigSource()),
                    Preconditions.checkProvided(dependencies.getSessionManager()),
                    Preconditions.checkProvided(dependencies.getCoroutineScope()));
        }

        InterstitialLoader provideSlotScheduler() {
            return ProvideInterstitialLoaderFactory.provide(adsRepositoryModule,
                    provideNetworkApi(),
                    Preconditions.checkProvided(dependencies.getCoroutineScope()));
        }

        /**
         * Needs app version and tracker from the dependencies in addition to the coroutine scope.
         */
        InterstitialLoader provideAdsQueue() {
            return ProvideInterstitialQueueFactory.provide(adsRepositoryModule,
                    provideSlotScheduler(),
                    provideAdsConfig(),
                    Preconditions.checkProvided(dependencies.getAppVersion()),
                    Preconditions.checkProvided(dependencies.getAdsTracker()));
        }

        AdApiClient provideAdsGateway() {
            return ProvideAdApiClientFactory.provide(adsNetworkModule, dependencies);
        }

        AdsRequester provideAdsRequester() {
            return ProvideAdsRequesterFactory.provide(adsRepositoryModule,
                    provideAdsHub(),
                    provideRequestFactory(),
                    provideAdsConfig(),
                    Preconditions.checkProvided(dependencies.getCoroutineScope()));
        }

        AdLifecycle provideAdsHub() {
            return ProvideAdLifecycleFactory.provide(adsRepositoryModule,
                    provideAdsList(),
                    Preconditions.checkProvided(dependencies.getCoroutineScope()));
        }

        CookieStorage provideLogLevel() {
            return ProvideCookieStorageFactory.provide(adsNetworkModule,
                    Preconditions.checkProvided(dependencies.getSharedPreferences()));
        }


        InterstitialController provideAdsPolicy() {
            return ProvideInterstitialControllerFactory.provide(adsRepositoryModule,
                    provideAdsQueue(),
                    provideAdsConfig(),
                    Preconditions.checkProvided(dependencies.getCoroutineScope()));
        }

    }
}
