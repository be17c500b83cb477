/*
 * Supplies a GenreListUseCase by passing a GenresComponent, the type StreamSourceFactory yields,
 * to the AppModule3 companion's provideGenresFeature. A null result is rejected.
 */
package app.di4;

import genres.GenreListUseCase;
import genres.GenresComponent;
import ok.Factory;
import dagger.internal.Preconditions;

public final class PlayerSessionFactory implements Factory<GenreListUseCase> {

    public static GenreListUseCase provideGetListGenresInteractor(GenresComponent featureApi) {
        return Preconditions.checkNotNullFromProvides(AppModule3.Companion.provideGenresFeature(featureApi));
    }
}
