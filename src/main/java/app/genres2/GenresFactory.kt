/*
 * Creates a GenresPresenterImpl around the given genre list use case and returns it as a
 * GenresPresenter.
 */
package app.genres2

import app.genres.GenresPresenter
import app.genres.GenresPresenterImpl
import genres.GenreListUseCase

class GenresFactory {

    fun create(getGenresUseCase: GenreListUseCase): GenresPresenter {
        return GenresPresenterImpl(getGenresUseCase)
    }
}
