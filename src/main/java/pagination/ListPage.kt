package pagination

import result.ResultWrapper
import kotlinx.coroutines.flow.Flow

interface ListPage<T> {
    val chunkSize: Int

    /**
     * Without an argument, uses the chunkSize property; ContentId sets it to 20.
     */
    suspend fun loadMore(chunkSize: Int = this.chunkSize): ResultWrapper<List<T>>

    fun hasNextPage(): Boolean

    fun getLoadedItems(): List<T>

    fun loadedItemsFlow(): Flow<List<T>>

    fun getNextPage(chunkSize: Int = this.chunkSize): PageKey

    /**
     * Emits the full list of accumulated items each time new items are loaded.
     */
    fun observeLoadedItems(): Flow<List<T>>
}
