/*
 * Loads one page of feed elements from the API on the IO dispatcher and turns the HTTP outcome
 * into a ResultWrapper. fetchPage makes the blocking call and maps a successful body through
 * toPageItem. It treats 404 as an empty page and hands other failures to parseResponse, which
 * reads a 423 error body with Gson and maps its errorCode through mapLockedError.
 */
package app.feed.repository

import app.feed.model.FeedElement
import app.feed.model.FeedElementType
import app.logging3.Logger2
import app.network.ErrorResponse2
import app.network2.ApiService
import app.paging.PagedList
import app.paging.emptyPage
import com.google.gson.Gson
import errors.FeedError
import result.ResultWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import pagination.DateRangePageList
import pagination.PageItem
import pagination.PageKey
import pagination.PaginationDataSource

class FeedElementDataSource(private val api: ApiService) : PaginationDataSource<FeedElement, DateRangePageList> {

    override suspend fun fetchPage(page: PageKey): ResultWrapper<PageItem<FeedElement, DateRangePageList>> =
        withContext(Dispatchers.IO) {
            try {
                // execute() blocks, so the whole call runs inside withContext(Dispatchers.IO); the
                // page's requestedPage is sent as the limit.
                val response = api.getFeed(
                        dateFrom = page.dateFrom,
                        types = FeedElementType.typeFilter(),
                        limit = page.requestedPage
                ).execute()

                if (response.isSuccessful) {
                    ResultWrapper(data = response.body()?.toPageItem())
                } else {
                    // A 404 yields a successful result with no items, not an error.
                    if (response.code() == 404) {
                        ResultWrapper(data = emptyPage<FeedElement?>().toPageItem())
                    } else {
                        ResultWrapper(error = parseResponse(response))
                    }
                }
            } catch (e: Exception) {
                // Any exception from the call or the mapping is logged and returned in the error
                // slot instead of being thrown.
                Logger2.logException(this, e)
                ResultWrapper(error = e)
            }
        }

    private fun parseResponse(response: Response<PagedList<FeedElement?>?>): FeedError {
        val errorBody = response.errorBody()
        // Only a 423 that has a body is parsed, and a parsing failure becomes FeedError.Unknown;
        // other codes from 500 up, such as 503, give ServerError, while for example 401 gives
        // HttpError(401).
        return if (response.code() == 423 && errorBody != null) {
            try {
                Gson().fromJson(errorBody.charStream(), ErrorResponse2::class.java)
                    .mapLockedError()
            } catch (err: Throwable) {
                FeedError.Unknown(err, err.message)
            }
        } else {
            when {
                response.code() >= 500 -> FeedError.ServerError
                else -> FeedError.HttpError(response.code())
            }
        }
    }

    private fun ErrorResponse2?.mapLockedError(): FeedError {
        return when (this?.errorCode) {
            0 -> FeedError.LockedError
            -1 -> FeedError.Unknown()
            else -> FeedError.Unknown()
        }
    }
}
