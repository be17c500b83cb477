/*
 * Lazily builds a single genres component and hands it out; init must run first, or reading
 * genresComponent makes requireNotNull throw IllegalArgumentException.
 */
package genres.di

import genres.GenresComponent

object GenresComponentHolder {

    @Volatile
    private var component: GenresComponentImpl? = null

    val genresComponent: GenresComponent
        get() = requireNotNull(component)

    fun init(dependencies: GenresDependencies) {
        if (component == null) {
            synchronized(GenresComponentHolder::class) {
                // The second null check inside the lock stops two racing callers from each
                // building a component.
                if (component == null) {
                    component = GenresComponentImpl.create(dependencies)
                }
            }
        }
    }
}
