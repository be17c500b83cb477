/*
 * Declares a suspending migration that reports whether it applies and, separately, produces a
 * value of type T, or a failure, wrapped in Result.
 */
package com.vk.push.core.filedatastore.migration

import android.content.Context

internal interface Migration<T> {

    suspend fun shouldMigrate(context: Context): Boolean
    suspend fun migrate(context: Context): Result<T>

    companion object {
        // A placeholder whose shouldMigrate is always false and whose migrate returns success
        // holding null, cast unchecked to T.
        internal fun <T> noMigration(): Migration<T> = object : Migration<T> {
            override suspend fun shouldMigrate(context: Context): Boolean {
                return false
            }

            @Suppress("UNCHECKED_CAST")
            override suspend fun migrate(context: Context): Result<T> {
                return Result.success(null as T)
            }
        }
    }

}
