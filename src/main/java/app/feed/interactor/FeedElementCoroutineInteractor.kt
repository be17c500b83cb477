package app.feed.interactor

import android.content.Context
import app.feed.model.FeedElement
import app.feed.model.FeedElementPaginationList
import result.ResultWrapper
import paging.PageKey
import paging.PageToken
import paging.PaginationDataSource

class FeedElementCoroutineInteractor(
    private val applicationContext: Context,
    private val dataSource: PaginationDataSource<FeedElement, PageToken>
) {

    /**
     * Loads only the first page, fixed at seven items; the returned list carries the data source,
     * token and threshold so later pages can be requested from it.
     */
    suspend fun getFeedElementPaginationList(): ResultWrapper<FeedElementPaginationList> {
        val response = dataSource.loadPage(PageKey(pageSize = 7))
        val result = response.value
            ?.run {
                FeedElementPaginationList(applicationContext, dataSource, token, threshold)
            }

        // A missing page value becomes an error result carrying whatever error the response held,
        // even if that is null.
        return if (result != null) {
            ResultWrapper(result)
        } else {
            ResultWrapper(error = response.error)
        }
    }
}
