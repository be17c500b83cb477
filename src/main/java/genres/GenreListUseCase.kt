package genres

import net.solnoto.feature.genres.api.Genre
import pagination.ListPage
import result.Result2

/**
 * Loads the list of genres; a null genre asks for the whole list.
 */
interface GenreListUseCase {
    suspend operator fun invoke(genre: String?): Result2<ListPage<Genre>>
}
