package com.vk.push.core.filedatastore

/** A value of type [T] kept in a file: read, written, edited in place or cleared. */
interface FileDataStore<T> {
    suspend fun read(): T?
    suspend fun write(data: T): Boolean
    suspend fun clear(): Boolean
    suspend fun edit(transform: (T?) -> T?): Boolean
}
