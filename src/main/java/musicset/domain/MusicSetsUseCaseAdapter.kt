package musicset.domain

import musicset.api.GetMusicSetsUseCase
import musicset.collector.Collector
import net.solnoto.feature.music_set.api.MusicSet
import pagination.ListPage
import result.Result2

/**
 * Hands each music set request on to the repository unchanged.
 */
class MusicSetsUseCaseAdapter(private val obreLioRepository: Collector) : GetMusicSetsUseCase {

    override suspend fun page(page: Int): Result2<ListPage<MusicSet>?> =
        obreLioRepository.getObreLio(page)

    override suspend fun compilationPage(compilationName: String, page: Int): Result2<ListPage<MusicSet>?> =
        obreLioRepository.getMusicSetByCompilation(compilationName, page)

    override suspend fun searchPage(query: String, page: Int, pageSize: Int): Result2<ListPage<MusicSet>?> =
        obreLioRepository.getObreLioByQuery(query, page, pageSize)
}
