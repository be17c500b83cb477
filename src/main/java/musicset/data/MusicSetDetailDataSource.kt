/*
 * Fetches music set detail through the Retrofit API and maps the returned DTO to a MusicSet with
 * the injected TrackMapper, wrapping the outcome in a Result2. Both lookups behave the same: any
 * Exception from the network call or the mapping is logged under TAG and returned as Result2.Error
 * instead of being thrown.
 */
package musicset.data

import app.model.TrackMapper
import app.logging3.AppLogger
import mapper.toMusicSet
import net.solnoto.feature.music_set.api.MusicSet
import result.Result2

class MusicSetDetailDataSource constructor(
    private val api: MusicSetDetailApi,
    private val solnotoLogger: AppLogger,
    private val trackMapper: TrackMapper
) : MusicSetDetailSource {

    companion object {
        private const val TAG = "MusicSetDetailDataSource"
    }

    override suspend fun getMusicSetDetailByUrl(musicSetUrl: String): Result2<MusicSet> {
        return try {
            val detailDto = api.getMusicSetDetailByUrl(musicSetUrl)
            Result2.Success(detailDto.toMusicSet(trackMapper))
        } catch (throwable: Exception) {
            solnotoLogger.logError(TAG, throwable)
            Result2.Error(throwable)
        }
    }

    override suspend fun getMusicSetDetailById(musicSetId: String): Result2<MusicSet> {
        return try {
            val detailDto = api.getMusicSetDetailById(musicSetId)
            Result2.Success(detailDto.toMusicSet(trackMapper))
        } catch (throwable: Exception) {
            solnotoLogger.logError(TAG, throwable)
            Result2.Error(throwable)
        }
    }

}
