package obrelio

import musicset.api.GetMusicSetsUseCase
import net.solnoto.feature.music_set.api.MusicSet
import pagination.ListPage
import result.Result2

/** Finds music sets whose names match a search query, a page at a time. */
class GetObreLioUseCase(private val musicSets: GetMusicSetsUseCase) {

    suspend fun execute(searchQuery: String, page: Int, size: Int): Result2<ListPage<MusicSet>?> =
        musicSets.searchPage(searchQuery, page, size)
}
