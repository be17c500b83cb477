/*
 * Wraps a store in the observable implementation; the default scope is a fresh Dispatchers.IO
 * scope created for each call.
 */
package com.vk.push.core.filedatastore.flow

import com.vk.push.core.filedatastore.FileDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

fun <T> FileDataStore<T>.flowableFileDataStore(scope: CoroutineScope = CoroutineScope(Dispatchers.IO)): FlowableFileDataStore<T> {
    return FlowableFileDataStoreImpl(this, scope)
}
