/*
 * Holds one page's items together with its pagination data, both as read-only properties.
 */
package app.paging

class PagedList<T>(val items: List<T>, val pages: Pagination)
