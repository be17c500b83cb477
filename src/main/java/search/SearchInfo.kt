package search

/**
 * The search the user made last: the query typed and when it ran.
 */
data class SearchInfo(
    val query: String,
    val time: Long
)
