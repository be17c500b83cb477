/*
 * Fetches one page of a track listing from the API on the IO dispatcher and maps the response into
 * an ArtistTracksPage. Any thrown Exception is caught and returned inside a ResultWrapper, so
 * callers receive the failure as an error result rather than having to catch it themselves.
 */
package app.data.source

import app.logging3.Logger2
import app.mapper.toSearchResult
import app.network2.ApiService
import result.HttpException
import result.ResultWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.ArtistTracksPage
import http.NetworkException
import http.ResponseIOException

class MainMusicDataSource(private val solnotoApi: ApiService) {

    suspend fun getTopOrFreshTracks(id: String, mode: String)
            : ResultWrapper<ArtistTracksPage> =
        withContext(Dispatchers.IO) {
            try {
                val response = solnotoApi.fetchModePage(mode, id)
                // A null response leaves data null here, and the pagination source then treats the
                // result as a failure.
                ResultWrapper(data = response?.toSearchResult())
            } catch (e: HttpException) {
                Logger2.logException(this, e)
                ResultWrapper(error = e)
            } catch (e: NetworkException) {
                // Network and response-read failures are wrapped without logging, unlike HTTP
                // errors and other exceptions.
                ResultWrapper(error = e)
            } catch (e: ResponseIOException) {
                ResultWrapper(error = e)
            } catch (e: Exception) {
                Logger2.logException(this, e)
                ResultWrapper(error = e)
            }
        }
}
