package app.data.source

import app.logging3.Logger2
import app.mapper.toSearchResult
import app.network2.ApiService
import results.HttpException
import results.ResultWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.ArtistTracksPage
import http.NetworkException
import http.ResponseIOException

class MainMusicDataSource(private val solnotoApi: ApiService) {

    /**
     * Every exception is caught and wrapped, so callers get a ResultWrapper rather than a throw;
     * the request runs on the IO dispatcher.
     */
    suspend fun getTopOrFreshTracks(id: String, mode: String)
            : ResultWrapper<ArtistTracksPage> =
        withContext(Dispatchers.IO) {
            try {
                val response = solnotoApi.fetchModePage(mode, id)
                ResultWrapper(successData = toSearchResult(response))
            } catch (e: HttpException) {
                Logger2.logException(this, e)
                ResultWrapper(exception = e)
            } catch (e: NetworkException) {
                ResultWrapper(exception = e)
            } catch (e: ResponseIOException) {
                ResultWrapper(exception = e)
            } catch (e: Exception) {
                Logger2.logException(this, e)
                ResultWrapper(exception = e)
            }
        }
}
