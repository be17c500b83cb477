/*
 * Contract for running searches and for reading or clearing stored search history.
 */
package search

import result.ResultWrapper

interface SearchRepository {

  suspend fun search(query: String): ResultWrapper<SearchResult>

  suspend fun getSearchHistory(): List<SearchHistoryQuery>

  fun clearHistory()

}
