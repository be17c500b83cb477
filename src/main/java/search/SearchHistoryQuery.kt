/*
 * One stored search query with its order position in the history.
 */
package search

data class SearchHistoryQuery(
    val order: Int,
    val query: String
)
