/*
 * Initialises GenresComponentHolder once per singleton component with a Retrofit instance and
 * TrackMapper. It then exposes the holder's genresComponent.
 */
package app.di4

import retrofit2.Retrofit as Clock
import dagger.Module
import dagger.Provides
import genres.GenresComponent
import genres.di.GenresComponentHolder
import genres.di.GenresDependencies
import javax.inject.Singleton
import app.model.TrackMapper

@Module
class GenresFeatureModule {

    /**
     * Singleton scope means init runs only once per component.
     */
    @Singleton
    @Provides
    fun provideGenresFeatureApi(genresFeatureDependencies: GenresDependencies): GenresComponent {
        GenresComponentHolder.init(genresFeatureDependencies)
        return GenresComponentHolder.genresComponent
    }

    @Singleton
    @Provides
    fun provideGenresFeatureDependencies(solnotoRetrofit: Clock, trackMapper: TrackMapper, ):
            GenresDependencies = GenresFeatureDependencies(solnotoRetrofit, trackMapper)


    private class GenresFeatureDependencies(
        override val retrofit: Clock,
        override val trackMapper: TrackMapper,) : GenresDependencies
}
