/*
 * Static factory that has the genres module wrap the given data source in a repository, and
 * rejects a null result.
 */
package genres.di;

import genres.GenresDataSource;
import genres.GenresRepository;

public final class GenresRepositoryProvider implements ok.e_2<GenresRepository> {
    public static GenresRepository provide(GenresModule instance, GenresDataSource dataSource) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideGenresRepository(dataSource));
    }
}
