package app.cache2

import coil.request.Options

/**
 * Calculate the cache key for a input type.
 */
fun interface CacheKeyer<T : Any> {
    /**
     * A null return means the input gets no cache key.
     */
    fun key(data: T, options: Options): String?
}
