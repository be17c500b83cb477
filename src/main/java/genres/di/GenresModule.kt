/*
 * Dagger bindings for the genres chain: Retrofit creates the API, the API and the mapper feed a
 * remote data source, and that data source backs the repository that both use cases receive.
 */
package genres.di

import app.model.TrackMapper
import dagger.Module
import dagger.Provides
import genres.GenresApi
import genres.GenresDataSource
import genres.GenresRemoteDataSource
import genres.GenresRepository
import genres.GenreDetailUseCase
import genres.GenreListUseCase
import genres2.GenresRepository as GenresRepositoryImpl
import genres2.GenresUseCase as GenresUseCaseImpl
import genres2.TracksUseCase as TracksUseCaseImpl
import retrofit2.Retrofit

@Module
internal class GenresModule {

    /**
     * The data source is the only binding that needs the host's TrackMapper.
     */
    @Provides
    fun provideGenresDataSource(
        api: GenresApi,
        trackMapper: TrackMapper
    ): GenresDataSource =
        GenresRemoteDataSource(
            api = api,
            trackMapper = trackMapper,
        )

    /**
     * retrofit.create builds a GenresApi implementation from the interface's Retrofit annotations.
     */
    @Provides
    fun provideGenresApi(
        retrofit: Retrofit
    ): GenresApi = retrofit.create(GenresApi::class.java)

    /**
     * Binds the genres repository interface to the genres2 class, which is imported under an
     * alias.
     */
    @Provides
    fun provideGenresRepository(
        genresDataSource: GenresDataSource
    ): GenresRepository =
        GenresRepositoryImpl(
            genresDataSource = genresDataSource
        )

    /**
     * List and detail use cases are separate classes over the same repository type; with no scope
     * annotation, each injection builds new instances.
     */
    @Provides
    fun provideGenreListUseCase(
        genresRepository: GenresRepository
    ): GenreListUseCase = GenresUseCaseImpl(genresRepository = genresRepository)

    @Provides
    fun provideGenreDetailUseCase(
        genresRepository: GenresRepository
    ): GenreDetailUseCase = TracksUseCaseImpl(genresRepository = genresRepository)
}
