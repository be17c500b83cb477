/*
 * Stores one value of type T as JSON in the file "<fileName>.json" and keeps the last value parsed
 * or written in memory. Public operations switch to the IO scope and take the mutex before calling
 * readUnsafe or writeUnsafe, so they run one at a time with each other and with the startup
 * migration. readUnsafe returns the cached value if there is one; otherwise it reads the file and
 * parses it through extractFromJsonString, which fills the cache. Failures go to the crash
 * reporter as non-fatal reports under an issue key, and callers see only null or false.
 */
package com.vk.push.core.filedatastore

import android.content.Context
import androidx.annotation.GuardedBy
import com.vk.push.core.data.repository.CrashReporterRepository
import com.vk.push.core.data.repository.IssueKey
import com.vk.push.core.filedatastore.migration.Migration
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

internal class JsonSerializableFileDataStoreImpl<T : JsonSerializer>(
    context: Context,
    private val fileName: String,
    private val deserializer: JsonDeserializer<T>,
    private val migration: Migration<T>,
    private val crashReporterRepository: CrashReporterRepository,
    private val cacheOnError: Boolean,
    private val clearOnCorruption: Boolean,
) : FileDataStore<T> {

    /**
     * Null means the next read goes to the file. It is set after a successful parse or write, and
     * also before the write in write() when cacheOnError is set.
     */
    @GuardedBy("mutex")
    @Volatile
    private var cachedValue: T? = null
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    private val mutex: Mutex = Mutex()
    private val dataSource: FileDataSource by lazy {
        FileDataSource(context = context.applicationContext, fileName = "$fileName.json", scope = scope)
    }

    init {
        // The migration is launched in the background, so the constructor returns before it
        // finishes.
        processMigration(context.applicationContext)
    }

    private fun extractFromJsonString(jsonString: String): Result<T?> {
        // Blank content, such as the empty string that clear() writes, fails with
        // NoValueException. It is not reported and does not trigger clearing.
        if (jsonString.isBlank()) {
            return Result.failure(NoValueException())
        }
        return kotlin
            .runCatching {
                JSONObject(jsonString).let(deserializer::fromJson).also {
                    cachedValue = it
                }
            }
            .reportFailure(IssueKey.FILE_DATA_STORE_PARSE_ERROR) {
                JSONException("Error parsing model in $fileName")
            }
            .onFailure { throwable ->
                if (clearOnCorruption && throwable is JSONException) {
                    // clear() runs in a new coroutine because it takes the mutex, which the caller
                    // of readUnsafe already holds. Kotlin's Mutex is not reentrant, so calling
                    // clear() directly here would deadlock.
                    scope.launch {
                        clear()
                    }
                }
            }
    }

    /**
     * This is a private function that is called in the init block.
     * It is responsible for checking if a migration is needed and if so,
     * it runs the migration and updates the data in the file.
     */
    private fun processMigration(context: Context) {
        scope.launch {
            mutex.withLock {
                kotlin.runCatching {
                    // Check if a migration is needed
                    if (!migration.shouldMigrate(context)) {
                        // When no migration is needed, nothing is written.
                        return@runCatching
                    }
                    // Run the migration and get the new data
                    migration.migrate(context)
                        .reportFailure(IssueKey.FILE_DATA_STORE_MIGRATION_ERROR)
                        .getOrNull()
                        ?.let { writeUnsafe(it) }
                }.reportFailure(IssueKey.FILE_MIGRATION_ERROR)
            }
        }
    }

    private suspend fun readUnsafe(): Result<T?> {
        // If a value is cached, the file is not read at all. A failed file read becomes a
        // ReadException.
        return cachedValue?.let { Result.success(it) }
            ?: dataSource
                .getData()
                .reportFailure(IssueKey.FILE_DATA_STORE_READ_ERROR)
                .fold(
                    onSuccess = { extractFromJsonString(it) },
                    onFailure = { Result.failure(ReadException(it)) },
                )
    }

    private suspend fun writeUnsafe(data: T): Result<Unit> {
        val json = kotlin
            .runCatching { data.toJson() }
            .getOrElse { return Result.failure(WriteException(it)) }
        return dataSource
            .setData(json.toString())
            .reportFailure(IssueKey.FILE_DATA_STORE_WRITE_ERROR)
            .onSuccess { cachedValue = data }
    }

    private fun <R> Result<R>.reportFailure(
        issueKey: IssueKey,
        transform: (Throwable?) -> Throwable = {
            it ?: IOException("Unknown IOException")
        },
    ): Result<R> {
        return onFailure { crashReporterRepository.nonFatalReport(transform(it), issueKey) }
    }

    override suspend fun clear(): Boolean {
        return withContext(scope.coroutineContext) {
            mutex.withLock {
                // The cache is emptied first so later reads go to the file. The file then holds an
                // empty string, so read() returns null.
                cachedValue = null
                dataSource.setData("").isSuccess
            }
        }
    }

    override suspend fun edit(transform: (T?) -> T?): Boolean {
        return withContext(scope.coroutineContext) {
            mutex.withLock {
                // transform gets null when nothing is stored or the read fails. If it returns
                // null, nothing is written and edit returns false.
                transform(readUnsafe().getOrNull())?.let {
                    writeUnsafe(it).isSuccess
                } ?: false
            }
        }
    }

    override suspend fun read(): T? {
        return withContext(scope.coroutineContext) {
            mutex.withLock {
                readUnsafe().getOrNull()
            }
        }
    }

    override suspend fun write(serializer: T): Boolean {
        return withContext(scope.coroutineContext) {
            mutex.withLock {
                // With cacheOnError, this instance returns the new value from reads even if the
                // file write fails.
                if (cacheOnError) cachedValue = serializer
                writeUnsafe(serializer).isSuccess
            }
        }
    }
}
