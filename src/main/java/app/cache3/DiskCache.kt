/*
 * Adapts DiskLruCache to the CacheStore interface. Every caller key passes through keyFor before
 * it reaches the journal, and results are wrapped so callers only ever see CacheStore types. Each
 * entry holds two files: index 0 is exposed as metadata and index 1 as data, and the snapshot and
 * editor wrappers use the same mapping.
 */
package app.cache3

import kotlinx.coroutines.CoroutineDispatcher

import okio.FileSystem
import okio.Path
import okio.h_2

class DiskCache(
    val maxSize : Long,
    val directory : Path,
    override val fileSystem : FileSystem,
    cleanupDispatcher : CoroutineDispatcher
) : CacheStore {
    private val journal = DiskLruCache(fileSystem, directory, cleanupDispatcher, maxSize, 1, 2)

    /**
     * A null from the journal for the derived key is returned as null without being wrapped.
     */
    override fun get(key : String) : CacheStore.Snapshot? =
        journal.get(keyFor(key))?.let(::CacheSnapshot)

    override fun edit(key : String) : CacheStore.Editor? =
        journal.edit(keyFor(key))
            ?.let(::CacheEditor)

    // Derives the journal's key from the given cache key.
    private fun keyFor(key : String) =
        h_2.e.d(key).K().r()

    // A wrapper that makes a Snapshot look like a CacheStore.Snapshot.
    private class CacheSnapshot(private val snapshot : DiskLruCache.DiskLruCacheSnapshot) : CacheStore.Snapshot {
        override fun getMetadata() : Path = snapshot.file(0)

        override fun getData() : Path = snapshot.file(1)

        // Closes this snapshot before opening an editor on the same entry, so the snapshot must
        // not be read afterwards. A null editor from the journal comes back as null.
        override fun edit() : CacheStore.Editor? = snapshot.closeAndEdit()
            ?.let(::CacheEditor)

        override fun close() = snapshot.close()
    }

    // A wrapper that makes an Editor look like a CacheStore.Editor
    private class CacheEditor(private val editor : DiskLruCache.DiskLruCacheEditor) : CacheStore.Editor {
        override fun getMetadata() : Path = editor.file(0)

        override fun getData() : Path = editor.file(1)

        /**
         * Turns the editor into a readable snapshot through commitAndGet. A null result stays null
         * rather than being wrapped.
         */
        override fun snapshot() : CacheStore.Snapshot? = editor.commitAndGet()
            ?.let(::CacheSnapshot)

        override fun abort() = editor.abort()
    }

    companion object
}
