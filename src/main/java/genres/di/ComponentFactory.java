/*
 * Builds the genres component. A builder takes the external dependencies, fills in a default
 * module and produces an implementation whose two public getters assemble use cases on demand.
 * Both getters walk the same chain: Retrofit from the dependencies goes into the API, the API plus
 * a track mapper into the data source, that into the repository, and the repository into the use
 * case. The component stores no built objects, so every getter call runs the whole chain again
 * through the module's provider methods.
 */
package genres.di;

import genres.GenresApi;
import genres.GenresDataSource;
import genres.GenresRepository;
import genres.GenreDetailUseCase;
import genres.GenreListUseCase;

public final class ComponentFactory {
    public static ComponentBuilder builder() {
        return new ComponentBuilder();
    }

    public static final class ComponentBuilder {
        private GenresModule module;
        private GenresDependencies dependencies;

        private ComponentBuilder() {
        }

        public GenresComponentImpl build() {
            // Nothing in the builder assigns the module, so the first build creates a default one
            // and later builds reuse it.
            if (module == null) {
                module = new GenresModule();
            }
            // Throws when setDependencies was never called, because the Retrofit and the track
            // mapper come only from there.
            dagger.internal.Preconditions.checkBuilderRequirement(dependencies, GenresDependencies.class);
            return new ComponentImpl(module, dependencies);
        }

        public ComponentBuilder setDependencies(GenresDependencies genresDependencies) {
            dependencies = dagger.internal.Preconditions.checkNotNull(genresDependencies);
            return this;
        }
    }

    private static final class ComponentImpl extends GenresComponentImpl {
        private final ComponentImpl componentImpl;

        private final GenresModule module;
        private final GenresDependencies genresDependencies;

        ComponentImpl(
                GenresModule genresModuleParam,
                GenresDependencies genresDependenciesParam) {
            componentImpl = this;
            module = genresModuleParam;
            genresDependencies = genresDependenciesParam;

        }

        GenresApi provideGenresApi() {
            // A null Retrofit from the dependencies fails at this component check rather than
            // inside the module.
            return GenresApiProvider.provide(module, dagger.internal.Preconditions.checkNotNullFromComponent(genresDependencies.getRetrofit()));
        }

        GenresDataSource provideGenresDataSource() {
            return GenresDataSourceProvider.provide(module, provideGenresApi(), dagger.internal.Preconditions.checkNotNullFromComponent(genresDependencies.getTrackMapper()));
        }

        GenresRepository provideGenresRepository() {
            return GenresRepositoryProvider.provide(module, provideGenresDataSource());
        }

        @Override
        public GenreListUseCase getGenreListUseCase() {
            return GenreListUseCaseProvider.provide(module, provideGenresRepository());
        }

        @Override
        public GenreDetailUseCase getGenreDetailUseCase() {
            return GenreDetailUseCaseProvider.provide(module, provideGenresRepository());
        }
    }
}
