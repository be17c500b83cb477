package model

import android.net.Uri

/**
 * A request to load an image from its address.
 */
class ImageRequest(val uri: Uri) {
    companion object {
        /**
         * Null when the location is blank.
         */
        fun parse(location: String): ImageRequest? =
            location.takeIf { it.isNotBlank() }?.let { ImageRequest(Uri.parse(it)) }
    }
}
