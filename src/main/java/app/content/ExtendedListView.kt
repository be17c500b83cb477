/*
 * A track list view that can also be asked to refresh; SearchPresenter binds to it.
 */
package app.content

interface ExtendedListView : ListView {
    fun refresh()
}
