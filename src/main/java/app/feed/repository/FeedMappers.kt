package app.feed.repository

import app.feed.model.FeedElement
import app.paging.Pagination
import app.paging.PagedList
import pagination.PageInfo
import pagination.PageItem

/**
 * Carries only the page number and page count into PageInfo; the page's other pagination fields
 * are dropped.
 */
fun PagedList<FeedElement>.toPageItem(): PageItem<FeedElement, PageInfo> =
    pageItemOf(this)

private fun <T> pageItemOf(page: PagedList<T>): PageItem<T, PageInfo> =
    PageItem(page.items, page.pages.toPageInfo())

private fun Pagination.toPageInfo(): PageInfo =
    PageInfo(pageNumber = pageNumber, pageCount = pageCount)
