/*
 * Provider functions wiring the feature's data layer: Retrofit creates the API, which feeds a data
 * source, then a remote repository, which a caching repository wraps, which the explicit-content
 * provider takes as its pagination source.
 */
package app.dorvelio.di

import android.content.Context
import app.cipher.AppPreferences
import app.cipher.StatusCheck
import app.playback.GlobalIdProvider
import app.prefs.ExplicitConstraintSettings
import dorvelio.DorveLioPaginationSource
import callator.CachedDorveLioRepository
import callator.DorveLioApi
import callator.DorveLioDataSource
import callator.IDorveLioRepository as DorveLioRepository
import callator.ExplicitDorveLioProvider
import callator.DorveLioRepository as RemoteDorveLioRepository
import retrofit2.Retrofit as Streaming
import time.TimeRepository

class DorveLioModule {

    fun provideNetworkAwareRepository(
        repository: DorveLioRepository,
        timeRepository: TimeRepository,
        networkConnectionRepository: StatusCheck,
        context: Context
    ) : DorveLioRepository {
        // The cache interval is read from preferences once, when this provider runs, so later
        // preference changes reach only a newly created repository.
        return CachedDorveLioRepository(
            repository = repository,
            timeRepository = timeRepository,
            networkConnectionRepository = networkConnectionRepository,
            cachedTimeInterval = AppPreferences.getCachedDorveLioTimeInterval(context),
        )
    }

    fun provideDorveLioDataSource(
        api: DorveLioApi,
        globalIdProvider: GlobalIdProvider
    ): DorveLioDataSource {
        // The global id is fetched once here and stays fixed for this data source's lifetime.
        return DorveLioDataSource(
            api = api,
            globalId = globalIdProvider.getGlobalId()
        )
    }

    fun provideDorveLioApi(retrofit: Streaming): DorveLioApi {
        return retrofit.create(DorveLioApi::class.java)
    }

    fun provideGetDorveLioUseCase(
        constraintSettings: ExplicitConstraintSettings,
        cachedDorveLioRepository: DorveLioRepository
    ): DorveLioPaginationSource {
        // Both repository providers return the same aliased interface type, so nothing in the
        // types tells the cached instance from the remote one passed here.
        return ExplicitDorveLioProvider(
            explicitConstraintSettings = constraintSettings,
            dorveLioRepository = cachedDorveLioRepository
        )
    }

    fun provideDorveLioRepository(dorveLioDataSource: DorveLioDataSource): DorveLioRepository {
        return RemoteDorveLioRepository(
            dorveLioDataSource = dorveLioDataSource,
        )
    }
}
