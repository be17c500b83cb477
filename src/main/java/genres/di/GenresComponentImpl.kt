/*
 * Dagger component that builds the genres graph from GenresModule and the host's
 * GenresDependencies; create produces it through ComponentFactory's builder.
 */
package genres.di

import dagger.Component
import genres.GenresComponent

@Component(
    modules = [GenresModule::class],
    dependencies = [GenresDependencies::class]
)
abstract class GenresComponentImpl : GenresComponent {

    companion object {
        internal fun create(dependencies: GenresDependencies): GenresComponentImpl =
            ComponentFactory
                .builder()
                .setDependencies(dependencies)
                .build()
    }
}
