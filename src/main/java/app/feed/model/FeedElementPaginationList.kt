/*
 * Pages feed elements by date range through the inherited ContentId logic, using the given data
 * source and page list. Each next-page key starts at the page list's dateTo. Paging continues
 * while dateTo exceeds an edge time that is read once from preferences at construction.
 */
package app.feed.model

import android.content.Context
import app.cipher.AppPreferences
import pagination.ContentId
import pagination.DateRangePageList
import pagination.PageKey
import pagination.PaginationDataSource

class FeedElementPaginationList(
    applicationContext: Context,
    private val paginationDataSource: PaginationDataSource<FeedElement, DateRangePageList>,
    private val pageList: DateRangePageList,
    alreadyLoadedItems: MutableList<FeedElement>
) : ContentId<FeedElement, DateRangePageList>(
    paginationDataSource,
    pageList,
    alreadyLoadedItems
) {

    // More pages exist while the page range end is still past the feed's edge time
    override fun hasNextPage(): Boolean {
        return totalCount() > loadThreshold
    }

    private val loadThreshold: Long = AppPreferences.getFeedEdgeTime(applicationContext)


    override val chunkSize: Int = 7

    override fun getNextPage(chunkSize: Int): PageKey {
        return PageKey(dateFrom = totalCount(), requestedPage = chunkSize)
    }

    private fun totalCount(): Long = pageList.dateTo

    suspend fun loadFirstItemAndSubscribe(action: (FeedElement) -> Unit) {
        // Fetches only page 1 and passes its first item to action once; a null or empty page
        // invokes nothing.
        val page = paginationDataSource.fetchPage(PageKey(requestedPage = 1))
        if (page.data != null && page.data.items.isNotEmpty()) {
            action(page.data.items[0])
        }
    }

}
