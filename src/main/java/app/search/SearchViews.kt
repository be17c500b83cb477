/*
 * Hides search results and status text and resets the connection-problem view.
 */
package app.search

private fun hideResultViews(view: SearchResultsView) {
    view.hideSearchResults()
    view.hideStatusText()
    view.resetConnectionProblem()
}

fun resetResultViews(view: SearchResultsView) = hideResultViews(view)
