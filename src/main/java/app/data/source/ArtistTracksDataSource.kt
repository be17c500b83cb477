/*
 * Fetches one page of an artist's tracks and wraps either the page or the failure in a
 * ResultWrapper. A 404 or 410 response counts as an empty page for the requested page number, not
 * as an error. Any other non-2xx code throws HttpException, which is logged and wrapped as the
 * error. A 2xx response whose body is null gives a wrapper holding null.
 */
package app.data.source

import app.logging3.Logger2
import app.mapper.toSearchResult
import app.network2.ApiService
import model.ArtistTracksPage
import result.HttpException
import result.ResultWrapper

class ArtistTracksDataSource(private val api: ApiService) {


    suspend fun loadArtistTracks(
        artistId: Long,
        page: Int
    ): ResultWrapper<ArtistTracksPage> =
        try {
            val getArtistAlbumsHttpResponse = api.getArtistTracks(artistId, page.toLong())
            val artistAlbumsPage = if (getArtistAlbumsHttpResponse.code() == 410
                || getArtistAlbumsHttpResponse.code() == 404) {
                // Empty list, the requested page and zero as its third argument.
                ArtistTracksPage(listOf(), page, 0)
            } else {
                if (getArtistAlbumsHttpResponse.code() !in 200..299) {
                    throw HttpException(getArtistAlbumsHttpResponse.code())
                }
                getArtistAlbumsHttpResponse.body()?.toSearchResult()
            }
            ResultWrapper(artistAlbumsPage)
        } catch (e: HttpException) {
            Logger2.logException(this, e)
            ResultWrapper(error = e)
        } catch (t: Exception) {
            Logger2.logException(this, t)
            ResultWrapper(error = t)
        }

}
