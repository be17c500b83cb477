/*
 * Fetches a track body as a Retrofit call, by URL or by id.
 */
package app.download

import retrofit2.Call as ApiCall
import okhttp3.ResponseBody

interface TrackDataSource {
    suspend fun getTrackByUrl(url: String): ApiCall<ResponseBody>?
    suspend fun getTrackById(trackId: Long): ApiCall<ResponseBody>?
}
