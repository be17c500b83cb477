/*
 * Dagger bindings for storing and sending user-activity events. The database supplies a DAO used
 * by the save, delete and read helpers. Retrofit creates the API behind a remote data source and
 * repository, which the send use case uses. One preferences type backs the settings, the last send
 * time and the analytics config. ManageUserActivityEventUseCase combines all of these as the
 * EventTracker. No binding has a scope, so Dagger calls each provider again for every request.
 */
package useractivity.di

import android.content.Context
import analytics.AnalyticsConfig
import analytics.EventTracker
import startup.AppStartTimeRepository
import app.model.ClientInfoDataClass
import dagger.Module
import dagger.Provides
import useractivity.UserActivityEventDao
import deleteevent.DeleteUserActivityEventUseCase
import deleteevent.DeleteUserActivityEventUseCaseImpl
import app.useractivity.domain.ManageUserActivityEventUseCase
import user.activity.UserActivityEventProvider
import user.activity.UserActivityEventProviderImpl
import app.logging3.AppLogger
import net.solnoto.feature.user_activity_logger.data.local.UserActivityEventDatabase
import app.activity.prefs.ActivityStorageImpl
import app.activity.prefs.UserActivityPreferences
import app.activity.prefs.UserActivitySettings
import app.activity.prefs.UserActivitySettingsImpl
import app.activity.events.LastSendTimeRepository
import app.activity.events.LastSendTimeRepositoryImpl
import app.activity.events.RemoteDataSource
import app.activity.events.RemoteDataSourceImpl
import app.activity.events.RemoteRepository
import app.activity.events.RemoteRepositoryImpl
import app.activity.events.UserActivityApi
import retrofit2.Retrofit
import saveevent.SaveUserActivityEventUseCase
import saveevent.SaveUserActivityEventUseCaseImpl
import sendevent.SendUserActivityEventUseCase
import sendevent.SendUserActivityEventUseCaseImpl

@Module
internal class UserActivityModule {

    /**
     * Delete and read helpers each receive a DAO from provideDao, which in turn asks
     * provideDatabase for a database on each request.
     */
    @Provides
    fun provideDeleteUseCase(
        userActivityEventDao: UserActivityEventDao
    ): DeleteUserActivityEventUseCase =
        DeleteUserActivityEventUseCaseImpl(userActivityEventDao = userActivityEventDao)

    /**
     * Read access to stored events, built on the same DAO type as save and delete; the Manage use
     * case receives it as getUserActivityEventUseCase.
     */
    @Provides
    fun provideGetUseCase(
        userActivityEventDao: UserActivityEventDao
    ): UserActivityEventProvider =
        UserActivityEventProviderImpl(userActivityEventDao = userActivityEventDao)

    /**
     * The last send time is kept in UserActivityPreferences; the constructor names that parameter
     * preferencesRepository.
     */
    @Provides
    fun provideLastSendTimeRepository(
        preferences: UserActivityPreferences
    ): LastSendTimeRepository =
        LastSendTimeRepositoryImpl(preferencesRepository = preferences)

    /**
     * Builds the EventTracker from the save, send, delete and read steps plus settings, last send
     * time and app start time; because nothing is scoped, each EventTracker request builds the
     * whole graph again. Settings and last send time get separate preferences objects.
     */
    @Provides
    fun provideUserActivityEventRepository(
        saveUserActivityEventUseCase: SaveUserActivityEventUseCase,
        sendUserActivityEventUseCase: SendUserActivityEventUseCase,
        deleteUserActivityEventUseCase: DeleteUserActivityEventUseCase,
        getUserActivityEventUseCase: UserActivityEventProvider,
        settings: UserActivitySettings,
        lastSendTimeRepository: LastSendTimeRepository,
        appStartTimeRepository: AppStartTimeRepository,
    ): EventTracker = ManageUserActivityEventUseCase(
        saveUserActivityEventUseCase = saveUserActivityEventUseCase,
        sendUserActivityEventUseCase = sendUserActivityEventUseCase,
        deleteUserActivityEventUseCase = deleteUserActivityEventUseCase,
        getUserActivityEventUseCase = getUserActivityEventUseCase,
        settings = settings,
        lastSendTimeRepository = lastSendTimeRepository,
        appStartTimeRepository = appStartTimeRepository,
    )

    /**
     * A new UserActivityPreferences is created for each request, so settings, last send time and
     * the analytics config may each hold their own instance.
     */
    @Provides
    fun providePreferences(
        context: Context
    ): UserActivityPreferences = UserActivityPreferences(context = context)

    /**
     * Saving needs the context, the DAO and the app start time; the same AppStartTimeRepository
     * type is also passed straight to the Manage use case.
     */
    @Provides
    fun provideSaveUseCase(
        context: Context,
        userActivityEventDao: UserActivityEventDao,
        appStartTimeRepository: AppStartTimeRepository,
    ): SaveUserActivityEventUseCase {
        return SaveUserActivityEventUseCaseImpl(
            context = context,
            userActivityEventDao = userActivityEventDao,
            appStartTimeRepository = appStartTimeRepository,
        )
    }

    /**
     * Sending goes through the remote repository and receives the host's client info under the
     * name clientInfo.
     */
    @Provides
    fun provideSendUseCase(
        remoteRepository: RemoteRepository,
        clientInfoDataClass: ClientInfoDataClass,
    ): SendUserActivityEventUseCase =
        SendUserActivityEventUseCaseImpl(
            remoteRepository = remoteRepository,
            clientInfo = clientInfoDataClass,
        )

    /**
     * The DAO comes from the database's dao(); nothing here caches it between requests.
     */
    @Provides
    fun provideDao(
        userActivityEventDatabase: UserActivityEventDatabase
    ): UserActivityEventDao = userActivityEventDatabase.dao()

    /**
     * getDatabase is called on every request; whether calls share one database rests on that
     * function.
     */
    @Provides
    fun provideDatabase(
        context: Context
    ): UserActivityEventDatabase = UserActivityEventDatabase.getDatabase(context = context)

    /**
     * retrofit.create builds a UserActivityApi implementation from the interface's Retrofit
     * annotations.
     */
    @Provides
    fun provideRemoteApi(retrofit: Retrofit): UserActivityApi =
        retrofit.create(UserActivityApi::class.java)

    /**
     * The remote data source wraps the API and receives the host's AppLogger.
     */
    @Provides
    fun provideRemoteDataSource(
        api: UserActivityApi,
        logger: AppLogger
    ): RemoteDataSource =
        RemoteDataSourceImpl(api = api, logger = logger)

    /**
     * The repository sits on top of the remote data source and is the only dependency that reaches
     * the send use case.
     */
    @Provides
    fun provideRemoteRepository(
        dataSource: RemoteDataSource
    ): RemoteRepository = RemoteRepositoryImpl(dataSource = dataSource)

    /**
     * Settings read and write through the preferences object; a new one is built per request.
     */
    @Provides
    fun provideSettings(
        preferences: UserActivityPreferences
    ): UserActivitySettings =
        UserActivitySettingsImpl(preferences = preferences)

    /**
     * AnalyticsConfig is bound to ActivityStorageImpl over the same preferences type as the
     * settings and the last send time.
     */
    @Provides
    fun provideUserActivityStorage(
        preferences: UserActivityPreferences
    ): AnalyticsConfig = ActivityStorageImpl(preferences = preferences)
}
