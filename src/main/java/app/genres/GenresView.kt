package app.genres

import net.solnoto.feature.genres.api.Genre

/**
 * What the genres presenter shows: the loaded genres, the loading state and a failed load.
 */
interface GenresView {
    fun showGenres(genres: List<Genre>)

    fun showLoading(isLoading: Boolean)

    fun showError()
}
