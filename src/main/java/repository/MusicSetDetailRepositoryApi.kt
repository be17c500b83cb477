package repository

import net.solnoto.feature.music_set.api.MusicSet
import result.Result2

/**
 * A music set with its tracks, looked up by its url or by its id; failures come back as
 * Result2.Error.
 */
interface MusicSetDetailRepositoryApi {

    suspend fun getMusicSetDetailByUrl(musicSetUrl: String): Result2<MusicSet>

    suspend fun getMusicSetDetailById(musicSetId: String): Result2<MusicSet>
}
