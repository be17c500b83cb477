package musicset.api

import net.solnoto.feature.music_set.api.MusicSet
import pagination.ListPage
import result.Result2

/**
 * The music set lists a screen asks for: a page of all sets, of one compilation, or of a search.
 */
interface GetMusicSetsUseCase {
    suspend fun page(page: Int): Result2<ListPage<MusicSet>?>

    suspend fun compilationPage(compilationName: String, page: Int): Result2<ListPage<MusicSet>?>

    suspend fun searchPage(query: String, page: Int, pageSize: Int): Result2<ListPage<MusicSet>?>
}
