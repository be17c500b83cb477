/*
 * Contract for fetching one music set's detail by URL or by id, each wrapped in a Result2.
 */
package musicset.data

import net.solnoto.feature.music_set.api.MusicSet
import result.Result2

interface MusicSetDetailSource {

    suspend fun getMusicSetDetailByUrl(musicSetUrl: String): Result2<MusicSet>

    suspend fun getMusicSetDetailById(musicSetId: String): Result2<MusicSet>

}
