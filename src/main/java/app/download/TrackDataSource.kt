package app.download

import api.ApiCall
import http.ResponseBody

/**
 * Gives a response call for a track, either by direct URL or by id.
 */
interface TrackDataSource {
    suspend fun getTrackByUrl(url: String): ApiCall<ResponseBody>?
    suspend fun getTrackById(trackId: Long): ApiCall<ResponseBody>?
}
