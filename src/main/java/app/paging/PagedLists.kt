/*
 * Builds a page that has no items, paired with Pagination(1, 0).
 */
package app.paging

fun <T> emptyPage(): PagedList<T> = PagedList(emptyList(), Pagination(1, 0))
