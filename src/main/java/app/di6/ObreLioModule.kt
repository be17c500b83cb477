/*
 * Dagger module that builds two chains from the supplied Retrofit, logger and track mapper.
 * Retrofit creates each API interface, data sources wrap the API, repositories wrap the sources,
 * and adapters expose the repositories as use-case types. No provider is scoped, so every
 * injection builds new instances.
 */
package app.di6

import dagger.Module
import dagger.Provides
import app.logging3.AppLogger
import obrelio.EventRepository
import musicset.api.GetMusicSetsUseCase
import musicset.data.MusicSetDetailApi
import musicset.data.MusicSetDetailDataSource
import musicset.data.MusicSetDetailRepository
import musicset.data.MusicSetDetailSource
import musicset.data.ObreLioApi
import musicset.data.ObreLioDataSource
import musicset.data.ObreLioDataSource2
import musicset.data.ObreLioRepository
import musicset.collector.Collector
import musicset.domain.MusicSetDetailRepositoryAdapter
import repository.MusicSetDetailRepositoryApi
import musicset.domain.MusicSetsUseCaseAdapter
import retrofit2.Retrofit
import app.model.TrackMapper

@Module
class ObreLioModule {

    /**
     * Binds the music-sets repository under the Collector type, which provideObreLioUseCase then
     * consumes.
     */
    @Provides
    fun provideObreLioRepository(obreLioDataSource: ObreLioDataSource): Collector {
        return ObreLioRepository(obreLioDataSource)
    }

    @Provides
    fun provideObreLioApi(retrofit: Retrofit): ObreLioApi {
        return retrofit.create(ObreLioApi::class.java)
    }

    @Provides
    fun provideObreLioDataSource(api: ObreLioApi, logger: AppLogger): ObreLioDataSource {
        // Callers asking for ObreLioDataSource receive the ObreLioDataSource2 implementation.
        return ObreLioDataSource2(api, logger)
    }

    @Provides
    fun provideMusicSetDetailRepository(musicSetDetailDataSource: MusicSetDetailSource): MusicSetDetailRepositoryApi {
        return MusicSetDetailRepository(musicSetDetailDataSource)
    }

    @Provides
    fun provideMusicSetDetailApi(retrofit: Retrofit): MusicSetDetailApi {
        return retrofit.create(MusicSetDetailApi::class.java)
    }

    /**
     * This yields an EventRepository adapter over the detail repository, not a use-case type.
     */
    @Provides
    fun provideMusicSetDetailUseCase(musicSetDetailRepository: MusicSetDetailRepositoryApi): EventRepository {
        return MusicSetDetailRepositoryAdapter(musicSetDetailRepository)
    }

    @Provides
    fun provideObreLioUseCase(obreLioRepository: Collector): GetMusicSetsUseCase {
        return MusicSetsUseCaseAdapter(obreLioRepository)
    }

    /**
     * This is the only provider here that uses the track mapper.
     */
    @Provides
    fun provideMusicSetDetailDataSource(api: MusicSetDetailApi, logger: AppLogger, trackMapper: TrackMapper): MusicSetDetailSource {
        return MusicSetDetailDataSource(api, logger, trackMapper)
    }
}
