package app.notification

import android.graphics.Bitmap
import android.support.v4.media.MediaMetadataCompat

/**
 * Gives the texts and the large icon of the media notification for the current item.
 */
interface MediaDescriptionAdapter {
    fun getCurrentContentTitle(metadata: MediaMetadataCompat): CharSequence?

    fun getCurrentContentText(metadata: MediaMetadataCompat): CharSequence?

    fun getCurrentSubText(metadata: MediaMetadataCompat): CharSequence?

    /**
     * The icon if it is at hand; otherwise null, and the icon goes to [callback] once it is
     * loaded.
     */
    fun getCurrentLargeIcon(metadata: MediaMetadataCompat, callback: BitmapLoader.Callback): Bitmap?
}
