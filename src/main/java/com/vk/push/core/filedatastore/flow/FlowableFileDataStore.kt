package com.vk.push.core.filedatastore.flow

import com.vk.push.core.filedatastore.FileDataStore
import kotlinx.coroutines.flow.Flow

/** A [FileDataStore] whose value can also be watched. */
interface FlowableFileDataStore<T> : FileDataStore<T> {
    fun flow(): Flow<T?>
}
