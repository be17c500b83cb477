/*
 * Assembles the ads feature's objects from five module instances and an AdsFeatureDependencies
 * object supplied by the app. The builder takes the dependencies, creates each module itself and
 * hands everything to the private implementation. Its constructor wires one provider chain for
 * audio ads, from context and preferences through settings, request and ads provider up to an
 * audio ad repository, which is cached and shared. All other objects come from provide and create
 * methods that call their factories again on each request and read dependencies through null
 * checks, so a missing dependency fails when it is first needed.
 */
package injection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.pelrorio.fenvelia.FenveliaRequest;

import java.util.HashMap;

import adcore.AdApiClient;
import adcore.AdInteractor;
import ads.AdPresenter;
import ads.AdsController;
import ads.FenveliaDialogHelper;
import ads.appodeal.AppodealConfig;
import ads.audio.AudioAdController;
import ads.interstitial.InterstitialController;
import ads.interstitial.InterstitialLoader;
import ads.presenter.AudioAdPresenter;
import ads.presenter.CommonAdPresenter;
import ads.provider.FenveliaAdsProvider;
import ads.repository.AudioAdRepository;
import ads.rewarded.RewardedInteractorImpl;
import ads.rewarded2.RewardedVideoDialog;
import ads.rewarded2.RewardedVideoDialogPresenter;
import ads2.AdLifecycle;
import ads4.AppodealBannerSource;
import ads4.AppodealInterstitialSource;
import ads4.AppodealNativeSource;
import ads4.InHouseBannerAdLoader;
import ads4.InHouseInterstitialAdLoader;

import app.ads.api.AdsFeatureSettings;
import app.ads3.AdSettings;
import app.ads3.PrioritizedProviders;
import app.ads2.BaseAdController;
import app.ads.di.AdApiClientFactory;
import app.ads.di.AdInteractorFactory;
import app.ads.di.AdLifecycleFactory;
import app.ads.di.AdsFeatureDependencies;
import app.ads.di.AdsInteractorFactory;
import app.ads.di.AdsNetworkModule;
import app.ads.di.AudioAdModule;
import app.ads.di.AdsRepositoryModule;
import app.ads.di.AppodealModule;
import app.ads.di.AppPreferencesFactory;
import app.ads.di.AppSettingsFactory;
import app.ads.di.AppodealBannerSourceFactory;
import app.ads.di.AppodealConfigFactory;
import app.ads.di.AppodealInterstitialSourceFactory;
import app.ads.di.AppodealNativeSourceFactory;
import app.ads.di.AudioAdConfigFactory;
import app.ads.di.AudioAdRequestFactory;
import app.ads.di.AudioAdSourceFactory;
import app.ads.di.BannerPriorityFactory;
import app.ads.di.BannerSourceMapFactory;
import app.ads.di.CookieStorageFactory;
import app.ads.di.EventTypeResolverFactory;
import app.ads.di.InterstitialControllerFactory;
import app.ads.di.InterstitialLoaderFactory;
import app.ads.di.InterstitialPriorityFactory;
import app.ads.di.InterstitialRepositoryFactory;
import app.ads.di.InterstitialSourceMapFactory;
import app.ads.di.IntervalListenerFactory;
import app.ads.di.LimitedNativeRepositoryFactory;
import app.ads.di.NativeDataSourceFactory;
import app.ads.di.NativeShowCounterFactory;
import app.ads.di.OwnBannerAdLoaderFactory;
import app.ads.di.OwnInterstitialAdLoaderFactory;
import app.ads.di.ResourcesFactory;
import app.ads.di.RewardedAdShowerFactory;
import app.ads.di.RewardedSourceFactory;
import app.ads.di.RewardedVideoAdFactory;
import app.ads.di.ServerToServerCallbackInitializerFactory;
import app.ads.di.RewardedAdModule;
import app.ads.di.TimedInterstitialLoaderFactory;
import app.advertising.interstitial.InterstitialRepository;
import app.analytics.ServerToServerCallbackInitializer;

import app.rewarded.RewardedAdShower;
import app.rewarded.RewardedSource;
import app.rewarded.RewardedVideoAd;

import bannerdata.BannerRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;

import melrano.HouseAdPreferences;

import nativeads.NativeRepository;

import net.solnoto.feature.ads.implementation.ui.FenveliaDialogActivity;

import permission.PermissionChecker;

import playback.IoDispatcher;

import settings.AdSettingsRepository;
import settings.AppSettings;
import settings.CookieStorage;
import settings.EventTypeResolver;
import settings.IntervalListener;

import utils.Logger;

public final class FenveliaComponent {

    public static FenveliaComponent.Builder builder() {
        return new FenveliaComponent.Builder();
    }

    /**
     * Only setAppModule is exposed; the module fields start null and have no setters, so build
     * always creates new module instances.
     */
    public static final class Builder {

        private AudioAdModule audioAdModule;
        private AdsNetworkModule adsNetworkModule;
        private RewardedAdModule rewardedAdModule;
        private AppodealModule appodealModule;
        private AdsRepositoryModule adsRepositoryModule;
        private AdsFeatureDependencies dependencies;

        private Builder() {
        }

        /**
         * Throws NullPointerException at once on null, before build is ever reached.
         */
        public FenveliaComponent.Builder setAppModule(AdsFeatureDependencies module) {
            this.dependencies = Preconditions.checkNotNull(module);
            return this;
        }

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
            // Throws IllegalStateException if setAppModule was never called.
            Preconditions.checkBuilderRequirement(dependencies, AdsFeatureDependencies.class);
            // Returned as FenveliaComponentBase, so callers see only that interface.
            return new FenveliaComponent.FenveliaComponentImpl(
                    audioAdModule,
                    adsNetworkModule,
                    rewardedAdModule,
                    appodealModule,
                    adsRepositoryModule,
                    dependencies
            );
        }
    }

    private static final class FenveliaComponentImpl implements FenveliaComponentBase
    {
        /**
         * Reads the context from the dependencies on every get rather than once, and throws
         * NullPointerException if it is null.
         */
        private static final class ContextProvider implements Provider<Context> {
            private final AdsFeatureDependencies dependencies;

            ContextProvider(AdsFeatureDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public Context get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getContext());
            }
        }

        /**
         * Same pattern as ContextProvider, for SharedPreferences.
         */
        private static final class SharedPreferencesProvider implements Provider<SharedPreferences> {
            private final AdsFeatureDependencies dependencies;

            SharedPreferencesProvider(AdsFeatureDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public SharedPreferences get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getSharedPreferences());
            }
        }

        private final FenveliaComponent.FenveliaComponentImpl component = this;
        private final AdsNetworkModule adsNetworkModule;
        private final AdsRepositoryModule adsRepositoryModule;
        private final AppodealModule appodealModule;
        private final RewardedAdModule rewardedAdModule;
        private final AdsFeatureDependencies dependencies;

        /**
         * Set once in initialize and used only by the audio ad chain; the other provide methods
         * read the dependencies directly.
         */
        Provider<Context> contextProvider;
        Provider<SharedPreferences> preferencesProvider;
        Provider<AppSettings> appSettingsProvider;
        Provider<AdSettings> adSettingsProvider;
        Provider<FenveliaRequest.Builder> requestProvider;
        Provider<FenveliaAdsProvider> fenveliaAdsProvider;
        Provider<AudioAdRepository> audioAdRepositoryProvider;

        FenveliaComponentImpl(AudioAdModule audioAdModuleParam,
                           AdsNetworkModule adsNetworkModuleParam,
                           RewardedAdModule rewardedAdModuleParam,
                           AppodealModule appodealModuleParam,
                           AdsRepositoryModule adsRepositoryModuleParam,
                           AdsFeatureDependencies dependenciesParam) {
            this.adsNetworkModule = adsNetworkModuleParam;
            this.dependencies = dependenciesParam;
            this.adsRepositoryModule = adsRepositoryModuleParam;
            this.appodealModule = appodealModuleParam;
            this.rewardedAdModule = rewardedAdModuleParam;
            // The fields above must be assigned before initialize; the audio module goes in as an
            // argument but is not kept, since only the chain built there uses it.
            initialize(audioAdModuleParam, adsNetworkModuleParam,rewardedAdModuleParam, appodealModuleParam, adsRepositoryModuleParam, dependenciesParam);
        }

        private void initialize(AudioAdModule audioAdModuleParam,
                                AdsNetworkModule adsNetworkModuleParam,
                                RewardedAdModule rewardedAdModuleParam,
                                AppodealModule appodealModuleParam,
                                AdsRepositoryModule adsRepositoryModuleParam,
                                AdsFeatureDependencies dependenciesParam) {

            this.contextProvider = new ContextProvider(dependenciesParam);
            this.preferencesProvider = new SharedPreferencesProvider(dependenciesParam);
            // The audio chain gets its app settings through this provider, separate from
            // provideAdsConfig, which calls the factory directly each time.
            this.appSettingsProvider = AppSettingsFactory.create(adsNetworkModuleParam,
                    preferencesProvider);

            this.adSettingsProvider = AudioAdConfigFactory.create(audioAdModuleParam,
                    appSettingsProvider);

            this.requestProvider = AudioAdRequestFactory.create(audioAdModuleParam,
                    adSettingsProvider);

            this.fenveliaAdsProvider = AudioAdSourceFactory.create(audioAdModuleParam,
                    contextProvider,
                    requestProvider);

            // DoubleCheck keeps the first repository it builds, so every AudioAdController made by
            // createAdsHub shares one repository, and fenveliaAdsProvider, which nothing else
            // reads, is asked for a value at most once.
            this.audioAdRepositoryProvider = DoubleCheck.provider(
                    () -> new AudioAdRepository(fenveliaAdsProvider.get()));
        }

        /**
         * Sets the dialog activity's listener to an AudioAdPresenter over a new AudioAdController
         * that uses the shared repository.
         */
        private FenveliaDialogActivity injectDialog(FenveliaDialogActivity activity) {
            FenveliaDialogHelper.setDialogListener(activity, provideDialogPresenter());
            return activity;
        }

        /**
         * Writes a newly built presenter into the dialog's field; each injection builds the whole
         * rewarded chain again, from loader config through video ad, source and shower to the
         * interactor.
         */
        private RewardedVideoDialog injectPresenter(RewardedVideoDialog view) {
            view.presenter = provideAdsViewModel();
            return view;
        }

        @Override
        public void inject(RewardedVideoDialog view) {
            injectPresenter(view);
        }

        @Override
        public void inject(FenveliaDialogActivity activity) {
            injectDialog(activity);
        }

        /** The ads feature's settings as the app's graph binds them: the feature sets none of its own. */
        @Override
        public AdsFeatureSettings getAdsFeatureSettings() {
            return new AdsFeatureSettings() {
            };
        }

        /**
         * Interstitial repository over the prioritized interstitial providers; one call builds
         * that whole list, both interstitial sources included.
         */
        InterstitialRepository provideNetworkApi() {
            return InterstitialRepositoryFactory.provide(adsRepositoryModule,
                    provideBannersList(),
                    Preconditions.checkNotNullFromComponent(dependencies.getLogger()));
        }

        /**
         * Native repository limited by a show counter that comes from a new module factory call
         * each time.
         */
        NativeRepository.LimitedNativeRepository provideRequestFactory() {
            return LimitedNativeRepositoryFactory.provide(adsRepositoryModule,
                    provideAdsProvider(),
                    NativeShowCounterFactory.provide(adsRepositoryModule),
                    Preconditions.checkNotNullFromComponent(dependencies.getLogger()));
        }


        /**
         * Resolves event types from the house ad preferences, which in turn rest on a new app
         * settings call.
         */
        EventTypeResolver provideScheduler() {
            return EventTypeResolverFactory.provide(appodealModule, provideRouter());
        }

        /**
         * Rewarded chain: the shower wraps the source, the source wraps the video ad, and the
         * video ad wraps the loader config; each call builds all of them.
         */
        RewardedAdShower provideAdsRepository() {
            return RewardedAdShowerFactory.provide(rewardedAdModule, provideAdsSource());
        }

        RewardedSource provideAdsSource() {
            return RewardedSourceFactory.provide(rewardedAdModule, provideAdsStore());
        }

        RewardedVideoAd provideAdsStore() {
            return RewardedVideoAdFactory.provide(appodealModule, provideLoader());
        }

        /**
         * Banner controllers by string key, built by the factory from the in-house banner loader
         * and the banner source.
         */
        HashMap<String, BaseAdController> provideAdsMap() {
            return BannerSourceMapFactory.provide(appodealModule, provideQueryBuilder(), provideCache());
        }

        /**
         * Interstitial counterpart of provideAdsMap, built from the in-house interstitial loader
         * and the interstitial source.
         */
        HashMap<String, PermissionChecker> provideBannersMap() {
            return InterstitialSourceMapFactory.provide(appodealModule, provideCacheBuilder(), provideStore());
        }

        RewardedVideoDialogPresenter provideAdsViewModel() {
            return new RewardedVideoDialogPresenter(provideAdsClient());
        }

        /**
         * Resources are taken from the dependencies' context, which must not be null.
         */
        Resources provideResources() {
            return ResourcesFactory.provide(adsNetworkModule, Preconditions.checkNotNullFromComponent(dependencies.getContext()));
        }

        RewardedInteractorImpl provideAdsClient() {
            return new RewardedInteractorImpl(provideAdsRepository());
        }

        /**
         * In-house banner loader; the gateway gets the whole dependencies object, and the cookie
         * storage reads shared preferences.
         */
        InHouseBannerAdLoader provideQueryBuilder() {
            return OwnBannerAdLoaderFactory.provide(adsNetworkModule,
                    Preconditions.checkNotNullFromComponent(dependencies.getApplicationInfoProvider()),
                    provideAdsGateway(),
                    provideLogLevel(),
                    Preconditions.checkNotNullFromComponent(dependencies.getLogger()));
        }

        InHouseInterstitialAdLoader provideCacheBuilder() {
            return OwnInterstitialAdLoaderFactory.provide(adsNetworkModule,
                    Preconditions.checkNotNullFromComponent(dependencies.getApplicationInfoProvider()),
                    provideAdsGateway(),
                    provideLogLevel(),
                    Preconditions.checkNotNullFromComponent(dependencies.getLogger()));
        }

        /**
         * House ad preferences built over a new app settings call.
         */
        HouseAdPreferences provideRouter() {
            return AppPreferencesFactory.provide(adsNetworkModule, provideAdsConfig());
        }

        /**
         * Many methods call this, and nothing here caches the result, so each caller gets whatever
         * a new factory call returns.
         */
        AppSettings provideAdsConfig() {
            return AppSettingsFactory.provide(adsNetworkModule,
                    Preconditions.checkNotNullFromComponent(dependencies.getSharedPreferences()));
        }

        @Override
        public AppSettings getAdPreferences() {
            return provideAdsConfig();
        }

        /**
         * Returns a new AudioAdController from createAdsHub, typed as IoDispatcher; the repository
         * inside it is the shared one.
         */
        @Override
        public IoDispatcher getMusicServiceConnection() {
            return createAdsHub();
        }

        @Override
        public ServerToServerCallbackInitializer getServerCallbackSource() {
            return ServerToServerCallbackInitializerFactory.provide(adsRepositoryModule);
        }


        /**
         * Builds a complete graph on each call: the ad interactor with its banner and native
         * chains, and the interstitial controller with its timed loader. Every dependency read
         * along the way must be non-null, or NullPointerException is thrown.
         */
        @Override
        public AdPresenter getAdPresenter() {
            return AdsInteractorFactory.provide(rewardedAdModule,
                    Preconditions.checkNotNullFromComponent(dependencies.getMusicServiceConnection()),
                    Preconditions.checkNotNullFromComponent(dependencies.getBillingRepository()),
                    Preconditions.checkNotNullFromComponent(dependencies.getSubscriptionState()),
                    Preconditions.checkNotNullFromComponent(dependencies.getScope()),
                    provideAdsRequester(),
                    provideAdsPolicy(),
                    Preconditions.checkNotNullFromComponent(dependencies.getLogger()));
        }

        @Override
        public AdsController getAdsController() {
            return createAdsController();
        }

        /**
         * Interval listener backed by the dependencies' shared preferences.
         */
        @Override
        public IntervalListener getClickDownloadPreferences() {
            return IntervalListenerFactory.provide(adsNetworkModule,
                    Preconditions.checkNotNullFromComponent(dependencies.getSharedPreferences()));
        }

        /**
         * Native ad lifecycle over the native source.
         */
        AdLifecycle provideAdsProvider() {
            return NativeDataSourceFactory.provide(appodealModule, provideFormatter());
        }

        /**
         * Banner providers put in order by the factory, using the banner map, the event type
         * resolver and the logger.
         */
        PrioritizedProviders<BaseAdController> provideAdsList() {
            return BannerPriorityFactory.provide(adsRepositoryModule,
                    provideAdsMap(),
                    provideScheduler(),
                    Preconditions.checkNotNullFromComponent(dependencies.getLogger()));
        }

        /**
         * Interstitial counterpart of provideAdsList.
         */
        PrioritizedProviders<PermissionChecker> provideBannersList() {
            return InterstitialPriorityFactory.provide(adsRepositoryModule,
                    provideBannersMap(),
                    provideScheduler(),
                    Preconditions.checkNotNullFromComponent(dependencies.getLogger()));
        }

        AudioAdPresenter provideDialogPresenter() {
            return new AudioAdPresenter(createAdsHub());
        }

        /**
         * Banner source over its own provideLoader call; provideStore and provideFormatter each
         * call provideLoader again.
         */
        AppodealBannerSource provideCache() {
            return AppodealBannerSourceFactory.provide(appodealModule,
                    provideLoader(),
                    Preconditions.checkNotNullFromComponent(dependencies.getLogger()));
        }

        /**
         * Loader config from app settings and resources, both fetched again on each call.
         */
        AppodealConfig provideLoader() {
            return AppodealConfigFactory.provide(appodealModule,
                    provideAdsConfig(),
                    provideResources());
        }

        /**
         * Returns the interstitial source, built afresh on each call.
         */
        @Override
        public PermissionChecker getPermissionChecker() {
            return provideStore();
        }

        AppodealInterstitialSource provideStore() {
            return AppodealInterstitialSourceFactory.provide(appodealModule,
                    provideLoader(),
                    Preconditions.checkNotNullFromComponent(dependencies.getLogger()));
        }

        AppodealNativeSource provideFormatter() {
            return AppodealNativeSourceFactory.provide(appodealModule,
                    provideLoader(),
                    provideAdsConfig(),
                    Preconditions.checkNotNullFromComponent(dependencies.getLogger()));
        }


        /**
         * A new controller on each call, but the repository comes from the cached provider, so all
         * controllers share it; the settings come from a new provideAdsConfig call.
         */
        AudioAdController createAdsHub() {
            return new AudioAdController(audioAdRepositoryProvider.get(), provideAdsConfig());
        }

        /**
         * Requires the AppSettings returned by provideAdsConfig to also be an
         * AdSettingsRepository; otherwise the cast throws ClassCastException.
         */
        AdSettingsRepository createAnalytics() {
            return (AdSettingsRepository) provideAdsConfig();
        }

        /**
         * Needs the music service connection, billing, task monitor, context and other dependencies; any null makes
         * checkProvided fail here.
         */
        CommonAdPresenter createAdsController() {
            // Uses Logger.INSTANCE rather than the dependencies' logger, and builds its own
            // interstitial controller through provideAdsPolicy.
            return new CommonAdPresenter(
                    createAdsHub(),
                    provideAdsPolicy(),
                    Preconditions.checkNotNullFromComponent(dependencies.getMusicServiceConnection()),
                    createAnalytics(),
                    Preconditions.checkNotNullFromComponent(dependencies.getBillingRepository()),
                    Preconditions.checkNotNullFromComponent(dependencies.getTaskMonitor()),
                    Preconditions.checkNotNullFromComponent(dependencies.getContext()),
                    Preconditions.checkNotNullFromComponent(dependencies.getScope()),
                    Preconditions.checkNotNullFromComponent(dependencies.getSubscriptionState()),
                    Logger.INSTANCE);
        }

        /**
         * Interstitial loader over the interstitial repository; provideAdsQueue wraps it with the
         * two time sources.
         */
        InterstitialLoader provideSlotScheduler() {
            return InterstitialLoaderFactory.provide(adsRepositoryModule,
                    provideNetworkApi(),
                    Preconditions.checkNotNullFromComponent(dependencies.getLogger()));
        }

        /**
         * Needs the two time sources from the dependencies; the app's time repository gives the
         * first launch time as the time this version was first started (its saved update time).
         */
        InterstitialLoader provideAdsQueue() {
            return TimedInterstitialLoaderFactory.provide(adsRepositoryModule,
                    provideSlotScheduler(),
                    provideAdsConfig(),
                    Preconditions.checkNotNullFromComponent(dependencies.getTimeKeeper()),
                    Preconditions.checkNotNullFromComponent(dependencies.getAppTimeRepository())::getUpdateTime);
        }

        /**
         * The ad API client receives the whole dependencies object, not single values taken from
         * it.
         */
        AdApiClient provideAdsGateway() {
            return AdApiClientFactory.provide(adsNetworkModule, dependencies);
        }

        /**
         * Combines the banner repository, the limited native repository and app settings into the
         * ad interactor that getAdPresenter uses.
         */
        AdInteractor provideAdsRequester() {
            return AdInteractorFactory.provide(adsRepositoryModule,
                    provideAdsHub(),
                    provideRequestFactory(),
                    provideAdsConfig(),
                    Preconditions.checkNotNullFromComponent(dependencies.getLogger()));
        }

        /**
         * Banner repository over the prioritized banner providers.
         */
        BannerRepository provideAdsHub() {
            return AdLifecycleFactory.provide(adsRepositoryModule,
                    provideAdsList(),
                    Preconditions.checkNotNullFromComponent(dependencies.getLogger()));
        }

        /**
         * Cookie storage backed by the dependencies' shared preferences.
         */
        CookieStorage provideLogLevel() {
            return CookieStorageFactory.provide(adsNetworkModule,
                    Preconditions.checkNotNullFromComponent(dependencies.getSharedPreferences()));
        }


        /**
         * Interstitial controller over the timed loader; getAdPresenter and createAdsController
         * both call this, and each gets its own chain.
         */
        InterstitialController provideAdsPolicy() {
            return InterstitialControllerFactory.provide(adsRepositoryModule,
                    provideAdsQueue(),
                    provideAdsConfig(),
                    Preconditions.checkNotNullFromComponent(dependencies.getLogger()));
        }

    }
}
