package app.notification

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import java.net.URL
import java.util.concurrent.Executors

/**
 * Title and artist from the item's metadata; the cover from its art bitmap or, loaded in the
 * background, from its art uri (a file, content or http address). The last cover is kept.
 */
class DefaultMediaDescriptionAdapter(context: Context) : MediaDescriptionAdapter {
    private val context = context.applicationContext
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    @Volatile
    private var cachedUri: String? = null

    @Volatile
    private var cachedBitmap: Bitmap? = null

    override fun getCurrentContentTitle(metadata: MediaMetadataCompat): CharSequence? =
        metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE)

    override fun getCurrentContentText(metadata: MediaMetadataCompat): CharSequence? =
        metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST)

    override fun getCurrentSubText(metadata: MediaMetadataCompat): CharSequence? =
        metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM)

    override fun getCurrentLargeIcon(metadata: MediaMetadataCompat, callback: BitmapLoader.Callback): Bitmap? {
        metadata.getBitmap(MediaMetadataCompat.METADATA_KEY_ART)?.let { return it }
        metadata.getBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART)?.let { return it }
        val uri = metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI)
        if (uri.isNullOrEmpty()) return null
        if (uri == cachedUri) return cachedBitmap
        executor.execute {
            val bitmap = runCatching { load(Uri.parse(uri)) }.getOrNull() ?: return@execute
            cachedUri = uri
            cachedBitmap = bitmap
            mainHandler.post { callback.onLoaded(bitmap) }
        }
        return null
    }

    private fun load(uri: Uri): Bitmap? = when (uri.scheme) {
        "http", "https" -> URL(uri.toString()).openStream().use(BitmapFactory::decodeStream)
        null, "file" -> BitmapFactory.decodeFile(uri.path)
        else -> context.contentResolver.openInputStream(uri)?.use(BitmapFactory::decodeStream)
    }
}
