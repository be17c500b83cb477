/*
 * Accumulates items fetched page by page from a PaginationDataSource. loadMore builds a PageKey
 * from the mutable pageList and fetches on ioDispatcher. It then copies the returned page state
 * into pageList, appends the items to loadedItems and emits that chunk into loadedItemsState.
 * loadedItemsFlow exposes those raw chunks, while observeLoadedItems turns each emission into the
 * whole accumulated list.
 */
package pagination

import result.ResultWrapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

open class ContentId<T, P : PageList>(
    private val dataSource: PaginationDataSource<T, P>,
    private var pageList: P,
    alreadyLoadedItems: List<T>,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ListPage<T> {

    /**
     * Starts with alreadyLoadedItems; after that it holds only the latest appended chunk, not the
     * running total.
     */
    private val loadedItemsState = MutableStateFlow(alreadyLoadedItems)
    private val loadedItems = alreadyLoadedItems.toMutableList()

    override val chunkSize = 20

    override suspend fun loadMore(chunkSize: Int): ResultWrapper<List<T>> = withContext(ioDispatcher) {
        val result = dataSource.fetchPage(getNextPage(chunkSize))
        val pageItem: PageItem<T, P>? = result.data
        if (pageItem != null) {
            // Mutates pageList in place so that the next getNextPage call continues from the
            // fetched page.
            pageList.copyFrom(pageItem.pageList)
            appendLoadedItems(pageItem.items)
        }
        // When data is null, state is left untouched, and message and error pass through with null
        // items.
        ResultWrapper(
            data = pageItem?.items,
            message = result.message,
            error = result.error
        )
    }

    override fun hasNextPage(): Boolean {
        // With MusicSetPageExtra(current 2, last 5), the range 1..2 lacks 5, so this returns true.
        return !pageList.isPageInRange()
    }

    override fun getLoadedItems(): List<T> {
        return loadedItems.toList()
    }

    override fun loadedItemsFlow(): Flow<List<T>> = loadedItemsState.asStateFlow()

    override fun getNextPage(chunkSize: Int): PageKey {
        return PageKey(
            if (hasNextPage()) {
                pageList.next
            } else {
                // Without a next page, the last page is requested again.
                pageList.last
            },
            null,
            chunkSize
        )
    }

    protected suspend fun appendLoadedItems(newList: List<T>) {
        loadedItems.addAll(newList)
        loadedItemsState.emit(newList)
    }

    override fun observeLoadedItems(): Flow<List<T>> {
        return LoadedItemsFlow(loadedItemsState.asStateFlow())
    }

    private inner class LoadedItemsFlow(private val flow: Flow<List<T>>) : Flow<List<T>> {
        override suspend fun collect(collector: FlowCollector<List<T>>) {
            flow.collect(LoadedItemsCollector(collector))
        }

        // Replaces each emitted chunk with the whole accumulated list.
        private inner class LoadedItemsCollector(private val collector: FlowCollector<List<T>>) : FlowCollector<List<T>> {
            override suspend fun emit(value: List<T>) {
                collector.emit(loadedItems)
            }
        }
    }
}
