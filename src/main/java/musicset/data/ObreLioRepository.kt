/*
 * Loads the first page of music sets for a search, the full list or a compilation, and turns it
 * into a ListPage through MusicSetMapper. Each ListPage is built with a pagination data source
 * that is bound to the same arguments and the same ObreLioDataSource, and whose fetchPage requests
 * further pages by number. Errors pass through as Result2.Error, and a null page value yields
 * Result2.Success(null).
 */
package musicset.data

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result2
import exceptions.UnknownEnumValueException
import musicset.mapper.MusicSetMapper
import net.solnoto.feature.music_set.api.MusicSet
import pagination.ListPage
import musicset.collector.Collector

class ObreLioRepository(
    private val obreLioDataSource: musicset.data.ObreLioDataSource,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : Collector {

    override suspend fun getObreLioByQuery(
        query: String,
        page: Int,
        pageSize: Int
    ): Result2<ListPage<MusicSet>?> =
        withContext(ioDispatcher) {
            // The pageSize given here applies to this first request only, because the
            // ObreLioByQueryPaginationDataSource built below is created without it.
            return@withContext when (val dto = obreLioDataSource.getObreLioByQuery(
                query,
                page,
                pageSize
            )) {
                is Result2.Success -> Result2.Success(
                    dto.value?.let {
                        MusicSetMapper.toListPage(
                            it,
                            ObreLioByQueryPaginationDataSource(query, obreLioDataSource)
                        )
                    }
                )
                is Result2.Error -> Result2.Error(dto.exception!!)
                else -> throw UnknownEnumValueException()
            }
        }

    override suspend fun getObreLio(page: Int): Result2<ListPage<MusicSet>?> =
        withContext(ioDispatcher) {
            // Any Result2 variant other than Success or Error throws UnknownEnumValueException
            // instead of returning a result, and the other two methods do the same.
            return@withContext when (val dto = obreLioDataSource.getObreLioList(page)) {
                is Result2.Success -> {
                    Result2.Success(
                        dto.value?.let {
                            MusicSetMapper.toListPage(
                                it,
                                ObreLioPaginationDataSource(obreLioDataSource)
                            )
                        }
                    )
                }
                is Result2.Error -> Result2.Error(dto.exception!!)
                else -> throw UnknownEnumValueException()
            }
        }

    override suspend fun getMusicSetByCompilation(
        specialId: String,
        page: Int
    ): Result2<ListPage<MusicSet>?> =
        withContext(ioDispatcher) {
            // Here the first page comes from getObreLioByCompilation, and later pages come from
            // ObreLioByCompilationPaginationDataSource keyed by specialId.
            return@withContext when (val dto =
                obreLioDataSource.getObreLioByCompilation(specialId, page)) {
                is Result2.Success -> Result2.Success(dto.value?.let { page ->
                    MusicSetMapper.toListPage(page,
                        ObreLioByCompilationPaginationDataSource(specialId, obreLioDataSource))
                })
                is Result2.Error -> Result2.Error(dto.exception!!)
                else -> throw UnknownEnumValueException()
            }
        }
}
