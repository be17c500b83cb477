package app.search

/**
 * type holds a ObreLioAdapter.Type constant, which the adapter maps to a view type.
 */
interface SearchListItem {
    val type: Int
}
