/*
 * Loads one page of top tracks from the API on the IO dispatcher, maps the tracks and wraps the
 * outcome as a success or an error.
 */
package app.toptracks

import result.Result2
import common.HttpException
import core.TrackMapper
import http.NetworkException
import http.ResponseIOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logging3.AppLogger as ZaycevLogger
import model.ArtistTracksPage

class TopTracksDataSource(

    private val api: TrackPageApi,

    private val trackMapper: TrackMapper,

    private val solnotoLogger: ZaycevLogger

) : TopTracksSource {

    override suspend fun getTopTracks(page: Int): Result2<ArtistTracksPage?> = withContext(Dispatchers.IO) {

        // HTTP and unexpected exceptions are logged, while network and response-read errors are
        // returned silently; every branch returns Result2.Error instead of rethrowing.
        try {
            // The page number is sent as a string query parameter.
            val result = api.fetchPage(page.toString())
            // Page and totalPages are copied unchanged from the response into the page model.
            Result2.Success(ArtistTracksPage(trackMapper.map(result.tracks), result.page, result.totalPages))
        } catch (exception: HttpException) {
            solnotoLogger.logThrowable(this, exception)
            Result2.Error(exception)
        } catch (exception: NetworkException) {
            Result2.Error(exception)
        } catch (exception: ResponseIOException) {
            Result2.Error(exception)
        } catch (exception: Exception) {
            solnotoLogger.logThrowable(this, exception)
            Result2.Error(exception)
        }
    }
}
