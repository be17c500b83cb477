/*
 * Keys a Uri by its string form, adding a configuration suffix only for android.resource Uris.
 */
package app.cache2

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options
import util.ConfigurationUtils

/**
 * Calculate the cache key for a [Uri].
 */
class UriCacheKeyer : CacheKeyer<Uri> {
    override fun key(data: Uri, options: Options): String {
        // The same resource Uri can resolve to different content per configuration, so the suffix
        // keeps one entry per configuration.
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            data.toString() + '-' + ConfigurationUtils.configurationKey(options.context.resources.configuration)
        } else {
            data.toString()
        }
    }
}
