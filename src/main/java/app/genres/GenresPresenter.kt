package app.genres

/**
 * Loads the genre list for an attached [GenresView].
 */
interface GenresPresenter {
    fun attachView(view: GenresView)

    fun detachView()

    fun loadGenres()
}
