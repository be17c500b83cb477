/*
 * Paged music set lists, either all sets, one compilation's sets or a search query, with 20 per
 * page unless limit is given, wrapped in Result2.
 */
package musicset.data

import musicset.model.MusicSetsPageDto
import result.Result2

interface ObreLioDataSource {

    suspend fun getObreLioList(page: Int): Result2<MusicSetsPageDto>

    suspend fun getObreLioByCompilation(compilation: String, page: Int): Result2<MusicSetsPageDto>

    suspend fun getObreLioByQuery(query: String, page: Int, limit: Int = 20): Result2<MusicSetsPageDto>

}
