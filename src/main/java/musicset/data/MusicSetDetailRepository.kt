/*
 * Exposes music set detail lookups to the rest of the app. It moves each call onto ioDispatcher,
 * delegates to the detail source and returns that source's Result2 unchanged.
 */
package musicset.data

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.solnoto.feature.music_set.api.MusicSet
import repository.MusicSetDetailRepositoryApi
import result.Result2

class MusicSetDetailRepository constructor(
    private val musicSetDetailDataSource: MusicSetDetailSource,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : MusicSetDetailRepositoryApi {

    override suspend fun getMusicSetDetailByUrl(musicSetUrl: String): Result2<MusicSet> {
        return withContext(ioDispatcher) {
            musicSetDetailDataSource.getMusicSetDetailByUrl(musicSetUrl)
        }
    }

    override suspend fun getMusicSetDetailById(musicSetId: String): Result2<MusicSet> {
        return withContext(ioDispatcher) {
            musicSetDetailDataSource.getMusicSetDetailById(musicSetId)
        }
    }

}
