/*
 * Dagger bindings that tie the app's playback, track actions, premium notices, navigation menu and
 * feature components to their interfaces. Most providers take their arguments from the graph and
 * return a concrete class under an interface type. Some providers feed others: SharedPreferences
 * passes through the premium notify settings, interactor and check into the menu condition.
 * PlaybackStatsTracker and PlayHistoryRepository feed TrackStateController, which PlayTrackUseCase
 * uses beside the singleton MusicServiceConnection. Bindings without a scope annotation are
 * rebuilt on every injection, while @Singleton ones are shared for the component's lifetime.
 */
package app.di4

import android.content.Context
import android.content.SharedPreferences
import app.billing.PurchaseManager
import app.bridge.CacheStore
import app.dialog.DialogPresenter
import app.extensions.getApp
import app.flags.mapping.PlayQueueRepository
import app.interactors.BillingStatusChecker
import app.interactors.DorveLioPrefs
import app.interactors.TrackInteractor
import app.playback.AnalyticsSink
import app.playback.MusicServiceConnection
import app.playback2.PlaybackStatsTracker
import app.playback2.TrackPlaybackAnalytics
import app.playback2.TrackStateController
import app.playhistory.PlayHistoryClearer
import app.playhistory.PlayHistoryRepository
import app.player.listeners.PlayerModes
import app.premium.domain.PremiumNotifyAction
import app.premium.domain.PremiumNotifyCheck
import app.premium.domain.PremiumNotifyCheckAction
import app.premium.domain.PremiumNotifyInteractor
import app.premium.domain.PremiumNotifyRunnable
import app.premium.domain.GetSubscriptionProductSpecificationUseCase
import app.premium.domain.SubscriptionProductUseCase
import app.track.ClickDeleteTrackUseCase
import app.track.ClickPlayPauseUseCase
import app.track.DeleteTrackClickHandler
import app.track.DownloadTrackClickHandler
import app.track.DownloadTrackUseCase
import app.track.PlaybackResumer
import app.track.PlayTrackHandler
import app.track.PlayTrackUseCase
import app.track.constraint.TrackConstraints
import analytics.AnalyticsProvider
import analytics.EventTracker
import analytics2.EventLogger
import analytics2.TimedEventTracker
import obrelio.EventRepository
import obrelio.GetObreLioUseCase
import obrelio.ObreLioFeatureApi
import app.logging3.AppLogger
import dagger.Module
import dagger.Provides
import dorvelio.DorveLioPaginationProvider
import dorvelio.DorveLioPaginationSource
import ads.AdShowOnClickListener
import genres.GenreDetailUseCase
import genres.GenreListUseCase
import genres.GenresComponent
import javax.inject.Provider as PlayerButtonHandler
import playback.IoDispatcher
import javax.inject.Singleton
import navigation.NavigationTitlesFromResourcesDataSource
import navigation.NavigationTitlesRepository
import navigation2.BooleanCondition
import navigation2.DisabledItemRepository
import navigation2.NavigationDisabledItemIndexInteractor
import navigation2.NavigationMenuInteractor
import navigation2.NavigationMenuTitleRepository
import navigation2.NeedPremiumNotifyCondition
import net.solnoto.core.model.Track
import premium.PremiumNotifyPrefs
import premium.PremiumNotifyRepository
import premium.PremiumNotifySettings
import inappupdate.InAppUpdateFeatureApi
import useractivity.PeriodicEventSendScheduler
import useractivity.PlaybackService
import useractivity.UserActivityEventRecorder
import useractivity.UserActivityEventWorkScheduler

@Module
abstract class AppModule3 {

    companion object {

        /**
         * Unscoped, so each injection point gets its own DownloadTrackUseCase. The ad click
         * listener parameter is declared nullable.
         */
        @JvmStatic
        @Provides
        fun provideAdPlaybackController(
            eventLogger: EventLogger,
            trackConstraintHelper: TrackConstraints,
            backupManager: CacheStore,
            rejectNotifier: DialogPresenter<Track>,
            checkPremiumUseCase: BillingStatusChecker,
            adShowOnClickListener: AdShowOnClickListener?,
            context: Context
        ): DownloadTrackClickHandler =
            DownloadTrackUseCase(
                eventLogger,
                trackConstraintHelper,
                backupManager,
                rejectNotifier, checkPremiumUseCase, adShowOnClickListener,
                context
            )

        /**
         * The constructor takes backupManager first, unlike the parameter order here, so
         * reordering arguments needs care.
         */
        @JvmStatic
        @Provides
        fun provideTrackBackupController(
            trackInteractor: TrackInteractor,
            playQueueRepository: PlayQueueRepository,
            backupManager: CacheStore,
            eventLogger: EventLogger
        ): DeleteTrackClickHandler =
            ClickDeleteTrackUseCase(backupManager, trackInteractor, playQueueRepository, eventLogger)

        /**
         * Both in-app update bindings read from InAppUpdateFeatureApi, which InAppUpdateModule
         * provides unscoped, so each of them triggers its own holder init.
         */
        @JvmStatic
        @Provides
        fun provideInAppUpdateApi(inAppUpdateFeatureApi: InAppUpdateFeatureApi): app.intentsender.ActivityResultRegistrar =
            inAppUpdateFeatureApi.activityResultRegistrar()

        @JvmStatic
        @Provides
        fun provideInAppUpdateManager(inAppUpdateFeatureApi: InAppUpdateFeatureApi): app.intentsender.IntentSenderLauncher =
            inAppUpdateFeatureApi.intentSenderLauncher()

        /**
         * Exposes only the pagination source of the DorveLio component built in DorveLioModule.
         */
        @JvmStatic
        @Provides
        fun provideDorveLioFeature(dorveLioFeatureApi: DorveLioPaginationProvider): DorveLioPaginationSource =
            dorveLioFeatureApi.paginationSource

        /**
         * Wraps the singleton MusicServiceConnection, so play and pause clicks reach the same
         * connection that PlayTrackUseCase uses.
         */
        @Provides
        @JvmStatic
        fun provideMusicServiceListener(musicServiceConnection: MusicServiceConnection): ClickPlayPauseUseCase =
            PlaybackResumer(musicServiceConnection)

        /**
         * Both ObreLio bindings are properties read from the feature API at injection time.
         */
        @JvmStatic
        @Provides
        fun provideObreLioFeature(obreLioFeatureApi: ObreLioFeatureApi): EventRepository =
            obreLioFeatureApi.eventRepository

        @JvmStatic
        @Provides
        fun provideObreLioRepository(obreLioFeatureApi: ObreLioFeatureApi): GetObreLioUseCase =
            obreLioFeatureApi.obreLioUseCase

        /**
         * GenresComponent is a singleton in GenresFeatureModule, so the list and detail use cases
         * come from one component.
         */
        @Provides
        @JvmStatic
        fun provideGenresFeature(genresFeatureApi: GenresComponent): GenreListUseCase =
            genresFeatureApi.genreListUseCase

        @Provides
        @JvmStatic
        fun provideGenresRepository(genresFeatureApi: GenresComponent): GenreDetailUseCase =
            genresFeatureApi.genreDetailUseCase

        /**
         * The premium notify bindings form a chain: preferences, then PremiumNotifyPrefs, then
         * PremiumNotifyRepository, then the check and run wrappers. None is scoped, so each
         * injection builds fresh wrappers.
         */
        @Provides
        @JvmStatic
        fun provideNeedPremiumNotify(premiumNotifyInteractor: PremiumNotifyInteractor): PremiumNotifyCheck {
            return PremiumNotifyCheckAction(premiumNotifyInteractor)
        }

        @Provides
        @JvmStatic
        fun providePremiumNotifier(premiumNotifyInteractor: PremiumNotifyInteractor): PremiumNotifyRunnable {
            return PremiumNotifyAction(premiumNotifyInteractor)
        }

        /**
         * Binds the repository under the interactor type that both premium wrappers above consume.
         */
        @Provides
        @JvmStatic
        fun providePremiumNotifyInteractor(premiumNotifyDataSource: PremiumNotifySettings): PremiumNotifyInteractor {
            return PremiumNotifyRepository(premiumNotifyDataSource)
        }

        /**
         * Stores premium notify settings in the SharedPreferences provided elsewhere in the graph.
         */
        @Provides
        @JvmStatic
        fun providePremiumNotifyStorage(sharedPreferences: SharedPreferences): PremiumNotifySettings {
            return PremiumNotifyPrefs(sharedPreferences)
        }

        /**
         * Built directly over the history repository, the same one that TrackStateController
         * receives.
         */
        @Provides
        @JvmStatic
        fun providePlaylistHistoryUseCase(playlistHistoryRepository: PlayHistoryRepository): PlayHistoryClearer {
            return PlayHistoryClearer(playlistHistoryRepository)
        }

        /**
         * Combines the shared service connection, track constraints, the rejection dialog and the
         * state and analytics helpers provided below into one PlayTrackUseCase per injection.
         */
        @Provides
        @JvmStatic
        fun providePlaybackStateProcessor(
            musicServiceConnection: MusicServiceConnection,
            trackConstraintHelper: TrackConstraints,
            rejectNotifier: DialogPresenter<Track>,
            trackStateAndAnalyticController: TrackStateController,
            playerFirebaseAnalytics: TrackPlaybackAnalytics
        ): PlayTrackHandler {
            return PlayTrackUseCase(
                musicServiceConnection,
                trackConstraintHelper,
                rejectNotifier,
                trackStateAndAnalyticController, playerFirebaseAnalytics
            )
        }

        /**
         * A PeriodicEventSendScheduler is returned under the PlaybackService type, built from the
         * context and AppLogger.
         */
        @Provides
        @JvmStatic
        fun provideFileLogger(
            context: Context,
            logger: AppLogger
        ): PlaybackService {
            return PeriodicEventSendScheduler(context, logger)
        }

        /**
         * The timed event tracker and the plain event logger both go to the playback analytics
         * object, alongside the play queue.
         */
        @Provides
        @JvmStatic
        fun providePlayerFirebaseAnalytics(
            playQueueRepository: PlayQueueRepository,
            eventLogger: EventLogger,
            timedEventLogger: TimedEventTracker
        ): TrackPlaybackAnalytics = TrackPlaybackAnalytics(
            playQueueRepository,
            eventLogger,
            timedEventLogger
        )

        /**
         * The analytics logger is read from context.getApp() each time this provider runs instead
         * of being injected, so the Context must support getApp().
         */
        @Provides
        @JvmStatic
        fun providePlayerTrackAnalytic(
            playRepository: PlayQueueRepository,
            context: Context
        ): PlaybackStatsTracker = PlaybackStatsTracker(
            playRepository,
            context.getApp().trackEventAnalyticsLogger,
            context
        )

        /**
         * Depends on the unscoped PlaybackStatsTracker, so each controller gets its own tracker.
         */
        @Provides
        @JvmStatic
        fun provideTrackStateController(
            playQueueRepository: PlayQueueRepository,
            playerTrackAnalytic: PlaybackStatsTracker,
            playHistoryRepository: PlayHistoryRepository
        ): TrackStateController {
            return TrackStateController(playQueueRepository, playerTrackAnalytic, playHistoryRepository)
        }

        /**
         * Singleton, so one service connection is shared app-wide. playerButtonHandler is a
         * javax.inject.Provider of IoDispatcher under an import alias, and Dagger supplies it as a
         * provider rather than an instance.
         */
        @Provides
        @Singleton
        @JvmStatic
        fun providePlayerConnection(
            context: Context,
            playerPreferencesRepository: PlayerModes,
            playerButtonHandler: PlayerButtonHandler<IoDispatcher>,
            concatenatingMediaSource: AnalyticsSink
        ): MusicServiceConnection {
            return MusicServiceConnection(
                context,
                playerPreferencesRepository,
                playerButtonHandler, concatenatingMediaSource
            )
        }

        /**
         * Singleton interactor that combines disabled items, subscription product details and menu
         * titles. The subscription use case and titles repository it receives are singletons too.
         */
        @Provides
        @Singleton
        @JvmStatic
        fun provideNavigationMenuItems(
            disabledNavigationMenuItemRepository: DisabledItemRepository,
            getSubscriptionProductSpecificationUseCase: SubscriptionProductUseCase,
            navigationMenuTitleRepository: NavigationMenuTitleRepository
        ): NavigationMenuInteractor {
            return NavigationDisabledItemIndexInteractor(
                disabledNavigationMenuItemRepository,
                getSubscriptionProductSpecificationUseCase,
                navigationMenuTitleRepository
            )
        }

        /**
         * Menu condition that delegates to the unscoped premium notify check, which ends in the
         * SharedPreferences-backed settings.
         */
        @Provides
        @JvmStatic
        fun provideNavigationMenuPremium(needPremiumNotifyUseCase: PremiumNotifyCheck): BooleanCondition {
            return NeedPremiumNotifyCondition(needPremiumNotifyUseCase)
        }

        /**
         * Titles come from a resource-backed data source and are wrapped once for the app.
         */
        @Provides
        @Singleton
        @JvmStatic
        fun provideNavigationMenuTitles(
            navigationTitlesFromResourcesDataSource: NavigationTitlesFromResourcesDataSource
        ): NavigationMenuTitleRepository {
            return NavigationTitlesRepository(navigationTitlesFromResourcesDataSource)
        }

        /**
         * Singleton recorder built only from the Context.
         */
        @Provides
        @Singleton
        @JvmStatic
        fun provideLogSink(context: Context): UserActivityEventRecorder =
            UserActivityEventWorkScheduler(context)


        /**
         * Unscoped, so getTracker is called again for each injection point.
         */
        @Provides
        @JvmStatic
        fun provideUserActivityLogger(userActivityLoggerFeatureApi: AnalyticsProvider): EventTracker {
            return userActivityLoggerFeatureApi.getTracker()
        }

        /**
         * One subscription specification use case over PurchaseManager. The navigation interactor
         * above consumes it.
         */
        @Provides
        @Singleton
        @JvmStatic
        fun provideSubscriptionSpecification(billingRepository: PurchaseManager): SubscriptionProductUseCase {
            return GetSubscriptionProductSpecificationUseCase(billingRepository)
        }



        /**
         * Singleton wrapper over the shared SharedPreferences.
         */
        @Provides
        @Singleton
        @JvmStatic
        fun providePreferencesStorage(sharedPreferences: SharedPreferences): DorveLioPrefs {
            return DorveLioPrefs(sharedPreferences)
        }
    }
}
