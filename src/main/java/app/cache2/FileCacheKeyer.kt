/*
 * Keys a file by its path, appending ':' and its last-modified time when enabled, so rewriting the
 * file changes its key.
 */
package app.cache2

import java.io.File
import coil.request.Options

/**
 * Calculate the cache key for a [File].
 */
class FileCacheKeyer(private val addLastModifiedToFileCacheKey: Boolean) : CacheKeyer<File> {
    override fun key(data: File, options: Options): String {
        return if (addLastModifiedToFileCacheKey) {
            "${data.path}:${data.lastModified()}"
        } else {
            data.path
        }
    }
}
