/*
 * Supplies a GenresComponent by passing GenresDependencies to GenresFeatureModule's
 * provideGenresFeatureApi. StreamFactory yields GenresDependencies and PlayerSessionFactory takes
 * a GenresComponent, so this is the middle step of the genres chain.
 */
package app.di4;

import genres.di.GenresDependencies;
import genres.GenresComponent;
import ok.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StreamSourceFactory implements Factory<GenresComponent> {

    public StreamSourceFactory(GenresFeatureModule instance, Provider<GenresDependencies> dataSource) {
        this.instance = instance;
        this.dataSource = dataSource;
    }


    private final GenresFeatureModule instance;

    private final Provider<GenresDependencies> dataSource;


    @Override
    public GenresComponent get() {
        // The dependencies come from the provider field dataSource and are resolved on each get().
        // A null component throws NullPointerException.
        return provideGenresFeatureApi(instance, dataSource.get());
    }

    public static StreamSourceFactory create(GenresFeatureModule instance, Provider<GenresDependencies> dataSource) {
        return new StreamSourceFactory(instance, dataSource);
    }


    public static GenresComponent provideGenresFeatureApi(GenresFeatureModule instance, GenresDependencies genresDependencies) {
        return Preconditions.checkNotNullFromProvides(instance.provideGenresFeatureApi(genresDependencies));
    }
}
