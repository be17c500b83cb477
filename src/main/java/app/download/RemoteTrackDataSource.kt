/*
 * Supplies track downloads from ApiService as unexecuted Retrofit calls: either by plain URL, or
 * by track id together with the fixed globalId and an access token read from the token source on
 * each call.
 */
package app.download

import retrofit2.Call as ApiCall
import app.network2.ApiService
import app.token.TokenDataSource
import okhttp3.ResponseBody

class RemoteTrackDataSource(
    private val api: ApiService,
    private val globalId: String,
    private val token: TokenDataSource
) : TrackDataSource {
    override suspend fun getTrackByUrl(url: String): ApiCall<ResponseBody>? {
        return api.downloadFile(url)
    }

    override suspend fun getTrackById(trackId: Long): ApiCall<ResponseBody>? {
        return api.playTrack(trackId, globalId, token.getTokens().accessToken)
    }
}
