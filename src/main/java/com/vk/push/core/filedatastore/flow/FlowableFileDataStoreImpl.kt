/*
 * Delegates all storage to the wrapped FileDataStore and mirrors its changes into a replaying
 * shared flow. Write, clear and edit push their resulting value after the wrapped call returns,
 * and the stored value is re-read whenever subscribers appear.
 */
package com.vk.push.core.filedatastore.flow

import com.vk.push.core.filedatastore.FileDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal class FlowableFileDataStoreImpl<T>(private val original: FileDataStore<T>, scope: CoroutineScope) : FlowableFileDataStore<T>,
    FileDataStore<T> by original {

    /**
     * Built on first use, together with the coroutine that watches subscriptions in the given
     * scope; replay = 1 hands each new collector the latest value.
     */
    private val valueFlow by lazy {
        MutableSharedFlow<T?>(replay = 1).also { flow ->
            // Reload the stored value when the flow goes from no subscribers to having some
            flow.subscriptionCount
                .map { it != 0 }
                .distinctUntilChanged()
                .onEach { hasSubscribers ->
                    if (!hasSubscribers) return@onEach

                    flow.emit(read())
                }
                .launchIn(scope)
        }
    }

    override suspend fun write(data: T): Boolean {
        return original.write(data).also { success ->
            valueFlow.emit(data)
        }
    }

    override suspend fun clear(): Boolean {
        return original.clear().also { success ->
            valueFlow.emit(null)
        }
    }

    override suspend fun edit(transform: (T?) -> T?): Boolean {
        return original.edit(transform).also {
            // Re-reads rather than emitting the transform result, so the flow carries whatever the
            // store holds after the edit.
            valueFlow.emit(read())
        }
    }

    /**
     * Drops consecutive repeats, e.g. a reload on subscribe that returns the value just written.
     */
    override fun flow(): Flow<T?> = valueFlow.distinctUntilChanged()
}
