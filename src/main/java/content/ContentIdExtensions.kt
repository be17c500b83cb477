package content

import pagination.ListPage
import pagination.createPaginationList

/** The items as a list page that holds them all and loads no more. */
@JvmName("toContentIdOf")
fun <T> toContentId(items: List<T>): ListPage<T> = items.createPaginationList()

fun <T> List<T>.toContentId(): ListPage<T> = createPaginationList()
