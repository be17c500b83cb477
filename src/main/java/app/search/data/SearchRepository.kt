/*
 * Stores each query in local history, then fetches the first page. On success it wraps the items
 * in a paginator seeded with the next and total values. Later pages come from a pagination data
 * source bound to the same query, and the artist fields are returned alongside.
 */
package app.search.data

import app.cipher.TrackDatabase as SqLiteHelper
import search.SearchHistoryQuery as SearchHistoryItem
import search.SearchRepository as SearchProvider
import search.SearchResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pagination.ContentId as CoroutinePaginator
import pagination.MusicSetPageExtra
import result.ResultWrapper

class SearchRepository(
    private val searchDataSource: SearchDataSource,
    private val sqLiteHelper: SqLiteHelper
) : SearchProvider {

    /**
     * Unlike the other database calls, this runs on the caller's thread.
     */
    override fun clearHistory() {
        sqLiteHelper.clearSearchHistory()
    }

    // History is read from the local database off the main thread
    override suspend fun getSearchHistory(): List<SearchHistoryItem> = withContext(Dispatchers.IO) {
        sqLiteHelper.getSearchHistory()
    }

    override suspend fun search(query: String): ResultWrapper<SearchResult> {
        // The query is saved before the request, so it stays in history even when the search
        // fails.
        withContext(Dispatchers.IO) { sqLiteHelper.addSearchQuery(query) }
        val searchResponse = searchDataSource.getSearchResponse(FIRST_PAGE, query)

        // Missing data returns only the data source's error, which may itself be null.
        val data = searchResponse.data ?: return ResultWrapper(error = searchResponse.error)

        return ResultWrapper(
            data = SearchResult(
                CoroutinePaginator(
                    SearchCoroutinePaginationDataSource(searchDataSource, query),
                    MusicSetPageExtra(data.next, data.total),
                    data.items
                ),
                data.artist,
                data.artists,
                emptyList()
            )
        )
    }

    companion object {
        private const val FIRST_PAGE = 1
    }
}
