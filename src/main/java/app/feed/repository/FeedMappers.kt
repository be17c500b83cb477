package app.feed.repository

import app.feed.model.FeedElement
import app.paging.Pagination
import app.paging.PagedList
import pagination.DateRangePageList
import pagination.PageItem

/**
 * Carries only the page number and page count (the page's dateFrom and dateTo) into the DateRangePageList; the page's other pagination fields
 * are dropped.
 */
fun PagedList<FeedElement?>.toPageItem(): PageItem<FeedElement, DateRangePageList> =
    pageItemOf(PagedList(items.filterNotNull(), pages))

private fun <T> pageItemOf(page: PagedList<T>): PageItem<T, DateRangePageList> =
    PageItem(page.items, page.pages.toPageInfo())

private fun Pagination.toPageInfo(): DateRangePageList =
    DateRangePageList(dateFrom = pageNumber, dateTo = pageCount)
