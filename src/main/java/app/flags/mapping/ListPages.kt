package app.flags.mapping

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import pagination.ListPage
import pagination.PageKey
import result.ResultWrapper

/**
 * A fixed list as a play queue page: every item is loaded and there is no next page.
 */
fun <T> List<T>.toListPage(): ListPage<T> = FixedListPage(this)

private class FixedListPage<T>(items: List<T>) : ListPage<T> {
    private val items = MutableStateFlow(items.toList())

    override val chunkSize: Int get() = items.value.size

    override suspend fun loadMore(chunkSize: Int): ResultWrapper<List<T>> = ResultWrapper(data = emptyList())

    override fun hasNextPage(): Boolean = false

    override fun getLoadedItems(): List<T> = items.value

    override fun loadedItemsFlow(): Flow<List<T>> = items

    override fun getNextPage(chunkSize: Int): PageKey = PageKey(chunkSize = chunkSize)

    override fun observeLoadedItems(): Flow<List<T>> = items
}
