/*
 * Runs a search request on the IO dispatcher and turns every outcome into a ResultWrapper. A page
 * below 1 is rejected before any request, the query is URL-encoded, and the response is converted
 * with toTrackItem. Retrofit HTTP failures are classified by status code. Any other exception is
 * logged and returned as the error.
 */
package app.search.data

import app.artist2.toTrackItem
import app.logging3.Logger2
import app.network2.ApiService
import model.SearchResponseDto
import retrofit2.HttpException as ResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.HttpException
import result.ResultWrapper
import java.io.IOException
import java.net.URLEncoder

class SearchDataSource(private val api: ApiService) {

    suspend fun getSearchResponse(page: Int, query: String): ResultWrapper<SearchResponseDto> = withContext(Dispatchers.IO) {
        try {
            // Page 0 or less throws with code 555; the throw is caught below and reaches the
            // caller as an error result.
            if (page <= 0)
                throw HttpException(
                    NO_SUCH_PAGE_ERROR_CODE,
                    "You are requesting the wrong page = $page"
                )
            val encodedQuery = encodeQuery(query)
            val apiResponse = api.search(
                query = encodedQuery,
                page = page.toString(),
                type = "all",
                sort = "popularity"
            )
            // A null API response yields a wrapper with neither data nor error.
            ResultWrapper(data = apiResponse?.toTrackItem())
        } catch (e: ResponseException) {
            // The status code of the failed response decides which error is reported
            e.response()?.let {
                // For example, 503 maps to an IOException, 404 to an HttpException with 404, and
                // 401 to code -1; a missing response also gives -1.
                when {
                    it.isServerError() -> ResultWrapper(error = IOException())
                    it.isNotFound() -> ResultWrapper(
                        error = HttpException(
                            HTTP_STATUS_CODE_NOT_FOUND
                        )
                    )
                    else -> ResultWrapper(error = HttpException(UNKNOWN_HTTP_ERROR))
                }
            } ?: ResultWrapper(error = HttpException(UNKNOWN_HTTP_ERROR))
        } catch (ex: Exception) {
            Logger2.logException(this, ex)
            ResultWrapper(error = ex)
        }
    }

    /**
     * URLEncoder turns "a b" into "a+b"; an empty query is sent as "".
     */
    private fun encodeQuery(query: String) =
        if (query.isNotEmpty()) URLEncoder.encode(
            query,
            "UTF-8"
        ) else ""

    companion object {
        private const val NO_SUCH_PAGE_ERROR_CODE = 555
        private const val HTTP_STATUS_CODE_NOT_FOUND = 404
        private const val UNKNOWN_HTTP_ERROR = -1
    }
}
