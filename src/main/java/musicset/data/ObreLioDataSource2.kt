/*
 * Fetches pages of music sets from ObreLioApi on the IO dispatcher and maps each response with
 * MusicSetMapper.toPageDto. All three methods follow the same shape. A successful call becomes
 * Result2.Success, while any Exception is logged under TAG and returned as Result2.Error, so
 * callers get a result value instead of a thrown exception.
 */
package musicset.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Result2
import app.logging3.AppLogger
import musicset.mapper.MusicSetMapper
import musicset.model.MusicSetsPageDto

class ObreLioDataSource2(
    private val api: ObreLioApi,
    private val solnotoLogger: AppLogger
) : ObreLioDataSource {

    override suspend fun getObreLioList(page: Int): Result2<MusicSetsPageDto> =
        withContext(Dispatchers.IO) {
            // The try covers both the API call and the mapping, so a failure in either one is
            // reported as Result2.Error.
            try {
                val dto = api.getObreLioList(page)
                return@withContext Result2.Success(MusicSetMapper.toPageDto(dto))
            } catch (e: Exception) {
                // The error is logged once per failed call, before the Error result is returned.
                solnotoLogger.logError(TAG, e)
                return@withContext Result2.Error(e)
            }
        }

    override suspend fun getObreLioByCompilation(
        especialId: String,
        page: Int
    ): Result2<MusicSetsPageDto> =
        withContext(Dispatchers.IO) {
            try {
                val dto = api.getObreLioByCompilation(especialId, page)
                return@withContext Result2.Success(MusicSetMapper.toPageDto(dto))
            } catch (e: Exception) {
                solnotoLogger.logError(TAG, e)
                return@withContext Result2.Error(e)
            }
        }

    override suspend fun getObreLioByQuery(
        query: String,
        page: Int,
        pageSize: Int
    ): Result2<MusicSetsPageDto> =
        withContext(Dispatchers.IO) {
            try {
                // This is the only one of the three calls that forwards a pageSize to the API.
                val searchDto = api.searchObreLio(query, page, pageSize)
                return@withContext Result2.Success(MusicSetMapper.toPageDto(searchDto))
            } catch (e: Exception) {
                solnotoLogger.logError(TAG, e)
                return@withContext Result2.Error(e)
            }
        }

    companion object {
        private const val TAG = "ObreLioDataSource"
    }
}
