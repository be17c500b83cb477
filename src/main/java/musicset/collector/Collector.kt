package musicset.collector

import net.solnoto.feature.music_set.api.MusicSet
import pagination.ListPage
import result.Result2

/**
 * Where the music set lists come from: all sets, the sets of a compilation, or the sets found for
 * a query; each first page carries the source of the pages after it.
 */
interface Collector {
    suspend fun getObreLioByQuery(query: String, page: Int, pageSize: Int): Result2<ListPage<MusicSet>?>

    suspend fun getObreLio(page: Int): Result2<ListPage<MusicSet>?>

    suspend fun getMusicSetByCompilation(specialId: String, page: Int): Result2<ListPage<MusicSet>?>
}
