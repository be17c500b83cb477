/*
 * Static factory that asks the genres module for a list use case over the given repository, and
 * rejects a null result.
 */
package genres.di;

import genres.GenresRepository;
import genres.GenreListUseCase;

public final class GenreListUseCaseProvider implements ok.e_2<GenreListUseCase> {

    public static GenreListUseCase provide(GenresModule instance, GenresRepository repository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideGenreListUseCase(repository));
    }

}
