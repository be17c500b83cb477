/*
 * Static factory that asks the genres module for a detail use case built on the given repository,
 * and rejects a null result.
 */
package genres.di;

import genres.GenresRepository;
import genres.GenreDetailUseCase;

public final class GenreDetailUseCaseProvider implements ok.e_2<GenreDetailUseCase> {

    public static GenreDetailUseCase provide(GenresModule instance, GenresRepository repository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideGenreDetailUseCase(repository));
    }

}
