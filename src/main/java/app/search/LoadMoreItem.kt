/*
 * Search list entry for the footer row that asks for the next page.
 */
package app.search

import app.search.ObreLioAdapter.Type

class LoadMoreItem: SearchListItem {
    override val type = Type.LOAD_MORE
}
