package genres

import net.solnoto.core.model.Track
import pagination.ListPage
import result.Result2

/**
 * Loads one page of a genre's tracks.
 */
interface GenreDetailUseCase {
    suspend operator fun invoke(genre: String, page: Int): Result2<ListPage<Track>>
}
