/*
 * A Dagger module that binds the app's data layer. Each @Provides method tells the graph how to
 * build one interface, mostly by wrapping a lower-level source it receives as a parameter. The
 * methods form chains: SolnotoApi feeds SolnotoBillingDataSource, which feeds the PurchaseManager,
 * and PlayHistoryDao feeds PlayHistoryDataSource, which feeds PlayHistoryRepository. Inputs such
 * as Context, TokenDataSource, TrackDatabase, ApiService and CoroutineScope come from the graph
 * and are not built here. No method carries a scope annotation, so Dagger calls each one again for
 * every injection site instead of caching the result, and the order of declaration plays no role.
 */
package app.di4

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import app.repository.AppStartTimeRepositoryImpl
import app.billing.BillingRepository
import app.media.DataSourceFactoryProvider
import app.billing.PurchaseEvents
import app.billing.PurchaseManager
import app.billing.ProductSpecificationStore
import app.billing.SubscriptionApi as SolnotoApi
import app.billing.SolnotoBillingDataSource
import app.clock.Clock
import app.clock.SystemClock2
import app.cache.tracks.PlaylistRepository
import app.cache.tracks.PlaylistRepositoryImpl
import app.bridge.CacheStore
import app.bridge.DriveBackupScheduler
import app.cipher.TrackDatabase
import app.data.track.TrackRepository
import app.data.track.TrackRepositoryImpl
import app.data.track.SolnotoTrackDataSource
import app.dialog.DialogPresenter
import app.dialog.TrackDialogRouter
import app.dialog3.DialogHost
import app.dialog3.DialogHostImpl
import app.downloadqueue.DownloadQueueRepository
import app.downloadqueue.DownloadQueueSource
import app.flags.mapping.PlayQueueRepository
import app.interactors.ChangePlayingMediaSourceInteractor
import core.TrackMapper
import app.mapper.toTracks
import app.my_music.downloaded_tracks.DownloadedTracksDataSource
import app.my_music.downloaded_tracks.DownloadedTracksDataSource2
import app.my_music.downloaded_tracks.DownloadedTracksRepository
import app.my_music.downloaded_tracks.DownloadedTracksRepositoryImpl
import navigation.NavigationMenuItemDisabledRepository
import navigation.NavigationTitlesFromResourcesDataSource
import navigation.PremiumMenuPreferences
import navigation2.DisabledItemRepository
import app.network2.ApiService
import premium.DateSourceAdapter
import app.token.TokenDataSource
import app.playback.AnalyticsSink
import app.playback.AppInfo2
import app.playback.GlobalIdProvider
import app.playback.MetadataDataSource
import app.playhistory.PlayHistoryDataSource
import app.playhistory.PlayHistoryRepository
import app.playhistory.PlayHistoryRepositoryImpl
import playlist.data.PlaylistDataSource
import playlist.data.PlaylistDataSource2
import playlist.data.PlaylistTracksDataSource
import playlist.data.PlaylistTracksDataSource2
import app.premium.domain.PremiumExpiryRepository
import app.premium.domain.PremiumRepository
import app.retrofit.gson.GsonConverterFactory
import app.search.data.SearchDataSource
import app.search.data.SearchRepository as SearchRepositoryImpl
import startup.AppStartTimeRepository
import app.token.TokenRepository
import app.token.DelegatingTokenProvider as TokenRepositoryImpl
import app.topfeature.TopFeature
import app.topfeature.TopFeatureApi
import app.usergeo.GeoApi
import app.usergeo.UserGeoRepository
import cache.CacheRequest
import dagger.Module
import dagger.Provides
import dao.PlayHistoryDao
import kotlinx.coroutines.CoroutineScope
import net.solnoto.core.model.Track
import net.solnoto.core.model.dto.track.TrackDto
import premium.PremiumDurationRepository
import premium.PremiumDurationSettings
import retrofit2.Retrofit
import search.SearchRepository

@Module
class AppDataModule {

    /**
     * Adapts the TrackMapper interface to the toTracks extension so that mapping can be injected;
     * it holds no state, so separate instances behave alike.
     */
    class TrackListMapper : TrackMapper {

        override fun map(tracksDto: List<TrackDto>): List<Track> {
            // Hands the whole list to toTracks, so the handling of empty input or of single
            // unusual items is decided there and not here.
            return tracksDto.toTracks()
        }
    }

    @Provides
    fun provideTokenRepository(
        tokenDataSource: TokenDataSource
    ): TokenRepository {
        // TokenRepositoryImpl is an import alias for DelegatingTokenProvider, so this binds
        // TokenRepository to that class; in the same way SolnotoApi stands for SubscriptionApi and
        // SearchRepositoryImpl stands for app.search.data.SearchRepository further down.
        return TokenRepositoryImpl(
            tokenDataSource = tokenDataSource
        )
    }

    @Provides
    fun provideTopFeature(
        topFeatureApi: TopFeatureApi
    ): TopFeature {
        // Reads the topFeature property on every injection because the method is unscoped, so each
        // consumer gets the value the property holds at that moment.
        return topFeatureApi.topFeature
    }

    @Provides
    fun provideTrackListMapper(): TrackMapper {
        return TrackListMapper()
    }

    @Provides
    fun provideTrackRepository(
        trackDataSource: SolnotoTrackDataSource,
        sqLiteHelper: TrackDatabase
    ): TrackRepository {
        // The SolnotoTrackDataSource passed in comes from provideSolnotoTrackDataSource below, so
        // the remote track source and the local database are joined here.
        return TrackRepositoryImpl(
            trackDataSource = trackDataSource,
            sqLiteHelper = sqLiteHelper
        )
    }

    @Provides
    fun provideUserGeoApi(): GeoApi {
        // Builds a separate Retrofit client each time the binding is requested; Retrofit's baseUrl
        // throws IllegalArgumentException when the URL does not end in a slash, so GeoApi.baseUrl
        // must keep its trailing slash.
        return Retrofit.Builder()
            .baseUrl(GeoApi.baseUrl)
            .addConverterFactory(GsonConverterFactory.createDefault())
            .build()
            .create(GeoApi::class.java)
    }

    @Provides
    fun provideUserGeoRepository(
        userGeoApi: GeoApi,
        tokenDataSource: TokenDataSource
    ): CacheRequest {
        // The GeoApi client from provideUserGeoApi and the token source go into UserGeoRepository,
        // which the graph exposes only as CacheRequest.
        return UserGeoRepository(
            api = userGeoApi,
            token = tokenDataSource
        )
    }

    @Provides
    fun provideSolnotoSubscriptionApi(): SolnotoApi {
        // Follows the same Retrofit pattern as provideUserGeoApi, but the base URL comes from
        // getBaseUrl(), which is called each time a client is built.
        return Retrofit.Builder()
            .baseUrl(SolnotoApi.getBaseUrl())
            .addConverterFactory(GsonConverterFactory.createDefault())
            .build()
            .create(SolnotoApi::class.java)
    }

    @Provides
    fun provideSolnotoBillingDataSource(
        solnotoSubscriptionApi: SolnotoApi,
        tokenDataSource: TokenDataSource
    ): SolnotoBillingDataSource {
        // Joins the subscription API client with the token source; the result is one of the inputs
        // of provideBillingRepository.
        return SolnotoBillingDataSource(
            solnotoApi = solnotoSubscriptionApi,
            tokenDataSource = tokenDataSource
        )
    }

    @Provides
    fun provideSolnotoTrackDataSource(
        solnotoApiClient: ApiService,
        globalIdProvider: GlobalIdProvider,
        context: Context
    ): SolnotoTrackDataSource {
        // The other database consumers in this module receive TrackDatabase as a parameter, but
        // this one obtains it through TrackDatabase.getInstance(context).
        return SolnotoTrackDataSource(
            api = solnotoApiClient,
            globalIdProvider = globalIdProvider,
            sqLiteHelper = TrackDatabase.getInstance(context)
        )
    }

    @Provides
    fun provideGeoDataSource(
        appContext: Context
    ): AppStartTimeRepository {
        // Builds the app start time repository from the Context alone.
        return AppStartTimeRepositoryImpl(appContext)
    }

    @Provides
    fun provideCacheStore(
        backupManager: DriveBackupScheduler
    ): CacheStore {
        // Returns the injected DriveBackupScheduler itself, with no wrapper, so CacheStore
        // resolves to whatever instance the graph supplies for the scheduler.
        return backupManager
    }

    @Provides
    fun provideBillingRepository(
        deviceServiceBillingDataSource: PurchaseEvents,
        solnotoBillingDataSource: SolnotoBillingDataSource,
        temporaryLocalSubscriptionDataSource: ProductSpecificationStore,
        applicationScope: CoroutineScope,
        context: Context
    ): PurchaseManager {
        // Combines the device-side purchase events, the server billing source, the product
        // specification store from provideTemporarySubscriptionDataSource and a coroutine scope;
        // the scope is passed in rather than created here.
        return BillingRepository(
            deviceServiceBillingDataSource = deviceServiceBillingDataSource,
            solnotoBillingDataSource = solnotoBillingDataSource,
            temporaryLocalSubscriptionDataSource = temporaryLocalSubscriptionDataSource,
            appScope = applicationScope,
            context = context
        )
    }

    @Provides
    fun provideAnalyticsSink(
        dataSourceFactory: DataSourceFactoryProvider<Uri>
    ): AnalyticsSink {
        // Wraps the Uri DataSourceFactoryProvider; the AnalyticsSink built here is then the
        // mediaSource given to provideMetadataDataSource.
        return AnalyticsSink(dataSourceFactory)
    }

    @Provides
    fun provideDialogPresenter(
        dialogManager: DialogHost
    ): DialogPresenter<Track> {
        // The DialogHost comes from provideDialogManager, which builds a new DialogHostImpl on
        // each request, so this router does not share its host with other consumers of DialogHost.
        return TrackDialogRouter(dialogManager)
    }

    @Provides
    fun providePremiumExpiryRepository(
        dateDataSource: Clock
    ): PremiumExpiryRepository {
        // Adapts the Clock from provideDateDataSource to the PremiumExpiryRepository interface.
        return DateSourceAdapter(dateDataSource)
    }

    @Provides
    fun provideDateDataSource(): Clock {
        return SystemClock2()
    }

    @Provides
    fun provideDialogManager(): DialogHost {
        return DialogHostImpl()
    }

    @Provides
    fun provideAppInfo(
        context: Context,
        playQueueRepository: PlayQueueRepository
    ): AppInfo2 {
        return AppInfo2(
            context = context,
            playQueueRepository = playQueueRepository
        )
    }

    @Provides
    fun provideDownloadQueueSource(
        sqLiteHelper: TrackDatabase
    ): DownloadQueueSource {
        // The download queue is backed by TrackDatabase, and DownloadQueueRepository is exposed
        // only through its DownloadQueueSource interface.
        return DownloadQueueRepository(
            sqLiteHelper = sqLiteHelper
        )
    }

    @Provides
    fun provideDownloadedTracksDataSource(
        sqLiteHelper: TrackDatabase
    ): DownloadedTracksDataSource {
        // Downloaded tracks are read from the database through DownloadedTracksDataSource2, and
        // provideDownloadedTracksRepository wraps that source.
        return DownloadedTracksDataSource2(
            sqLiteHelper = sqLiteHelper
        )
    }

    @Provides
    fun provideDownloadedTracksRepository(
        localTracksDataSource: DownloadedTracksDataSource
    ): DownloadedTracksRepository {
        return DownloadedTracksRepositoryImpl(localTracksDataSource)
    }

    @Provides
    fun provideMetadataDataSource(
        solnotoToken: TokenDataSource,
        globalIdProvider: GlobalIdProvider,
        concatenatingMediaSource: AnalyticsSink,
        changePlayingMediaSourceInteractor: ChangePlayingMediaSourceInteractor
    ): MetadataDataSource {
        return MetadataDataSource(
            globalId = globalIdProvider.getGlobalId(),
            tokenDataSource = solnotoToken,
            mediaSource = concatenatingMediaSource,
            changePlayingMediaSourceInteractor = changePlayingMediaSourceInteractor
        )
    }

    @Provides
    fun provideDisabledItemRepository(
        radioMenuItemDisabledDataSource: PremiumMenuPreferences
    ): DisabledItemRepository {
        // The PremiumMenuPreferences from provideRadioMenuItemDisabledStorage backs the repository
        // of disabled navigation items.
        return NavigationMenuItemDisabledRepository(
            navigationMenuItemDisabledDataSource = radioMenuItemDisabledDataSource
        )
    }

    @Provides
    fun provideRadioMenuItemDataSource(
        context: Context
    ): NavigationTitlesFromResourcesDataSource {
        return NavigationTitlesFromResourcesDataSource(
            context = context
        )
    }

    @Provides
    fun providePlayHistoryDao(
        sqLiteHelper: TrackDatabase
    ): PlayHistoryDao {
        return PlayHistoryDao(
            sqLiteHelper = sqLiteHelper
        )
    }

    @Provides
    fun providePlayHistoryDataSource(
        playHistoryDao: PlayHistoryDao,
        playQueueRepository: PlayQueueRepository
    ): PlayHistoryDataSource {
        // Gives the history source both the DAO built above and the play queue repository.
        return PlayHistoryDataSource(
            playHistoryDao = playHistoryDao,
            playQueueRepository = playQueueRepository
        )
    }

    @Provides
    fun providePlayHistoryRepository(
        playHistoryDataSource: PlayHistoryDataSource
    ): PlayHistoryRepository {
        return PlayHistoryRepositoryImpl(
            localDataSource = playHistoryDataSource
        )
    }

    @Provides
    fun providePlaylistDataSource(
        sqLiteHelper: TrackDatabase
    ): PlaylistDataSource {
        // PlaylistDataSource2 is the implementation built on the database, and
        // providePlaylistRepository below only wraps it.
        return PlaylistDataSource2(
            sqLiteHelper = sqLiteHelper
        )
    }

    @Provides
    fun providePlaylistRepository(
        playlistDataSource: PlaylistDataSource
    ): PlaylistRepository {
        return PlaylistRepositoryImpl(
            playlistDataSource = playlistDataSource
        )
    }

    @Provides
    fun providePlaylistTracksDataSource(
        sqLiteHelper: TrackDatabase
    ): PlaylistTracksDataSource {
        // Playlist tracks use their own database-backed source, separate from the playlist source
        // above.
        return PlaylistTracksDataSource2(
            sqLiteHelper = sqLiteHelper
        )
    }

    @Provides
    fun providePremiumRepository(
        premiumDurationSettings: PremiumDurationSettings
    ): PremiumRepository {
        // PremiumDurationRepository builds on PremiumDurationSettings and is bound here as
        // PremiumRepository.
        return PremiumDurationRepository(
            premiumDurationSettings = premiumDurationSettings
        )
    }

    @Provides
    fun provideRadioMenuItemDisabledStorage(
        sharedPreferences: SharedPreferences
    ): PremiumMenuPreferences {
        // Reads from the SharedPreferences instance supplied by the graph; which preferences file
        // that is depends on the binding for SharedPreferences.
        return PremiumMenuPreferences(
            sharedPreferences = sharedPreferences
        )
    }

    @Provides
    fun provideSearchDataSource(
        solnotoApi: ApiService
    ): SearchDataSource {
        return SearchDataSource(
            api = solnotoApi
        )
    }

    @Provides
    fun provideSearchRepository(
        searchDataSource: SearchDataSource,
        sqLiteHelper: TrackDatabase
    ): SearchRepository {
        // Combines the remote SearchDataSource with the local database; because of the import
        // alias, the class built is app.search.data.SearchRepository, bound to the
        // search.SearchRepository interface.
        return SearchRepositoryImpl(
            searchDataSource = searchDataSource,
            sqLiteHelper = sqLiteHelper
        )
    }

    @Provides
    fun provideTemporarySubscriptionDataSource(
        context: Context
    ): ProductSpecificationStore {
        // Built from Context alone; it is the temporaryLocalSubscriptionDataSource argument of
        // provideBillingRepository.
        return ProductSpecificationStore(
            context = context
        )
    }
}
