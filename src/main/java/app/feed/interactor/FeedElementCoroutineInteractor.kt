package app.feed.interactor

import android.content.Context
import app.feed.model.FeedElement
import app.feed.model.FeedElementPaginationList
import result.ResultWrapper
import pagination.DateRangePageList
import pagination.PageKey
import pagination.PaginationDataSource

class FeedElementCoroutineInteractor(
    private val applicationContext: Context,
    private val dataSource: PaginationDataSource<FeedElement, DateRangePageList>
) {

    /**
     * Loads only the first page, fixed at seven items; the returned list carries the data source,
     * the page's date range and its items so later pages can be requested from it.
     */
    suspend fun getFeedElementPaginationList(): ResultWrapper<FeedElementPaginationList> {
        val response = dataSource.fetchPage(PageKey(requestedPage = 7))
        val result = response.data
            ?.run {
                FeedElementPaginationList(applicationContext, dataSource, pageList, items.toMutableList())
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
