/*
 * A track list presenter bound to an ExtendedListView that also runs a suspending search, whose
 * text may be null.
 */
package app.content

interface SearchPresenter : ListPresenter<ExtendedListView> {
  suspend fun search(searchText: String?)
}
