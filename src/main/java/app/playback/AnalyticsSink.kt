package app.playback

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import app.media.DataSourceFactoryProvider
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The concatenating media source that the player plays: one progressive source per queue item,
 * built from the item's media uri through the data source factory chosen for that uri.
 */
class AnalyticsSink(
    private val dataSourceFactory: DataSourceFactoryProvider<Uri>
) : IAnalyticsSink {

    private val handler = Handler(Looper.getMainLooper())

    /** The source the player is prepared with; its content follows the queue. */
    val mediaSource = ConcatenatingMediaSource()

    val size: Int get() = mediaSource.size

    override suspend fun setMediaSources(items: List<MediaMetadataCompat>) {
        awaitChange { done ->
            mediaSource.clear()
            mediaSource.addMediaSources(items.map(::createMediaSource), handler, done)
        }
    }

    override suspend fun insertMediaSources(position: Int, items: List<MediaMetadataCompat>) {
        awaitChange { done -> mediaSource.addMediaSources(position, items.map(::createMediaSource), handler, done) }
    }

    override suspend fun replaceMediaSource(position: Int, item: MediaMetadataCompat) {
        awaitChange { done ->
            // The new source goes in after the old one, so the position never points past the end.
            mediaSource.addMediaSource(position + 1, createMediaSource(item))
            mediaSource.removeMediaSource(position, handler, done)
        }
    }

    override suspend fun moveMediaSource(fromPosition: Int, toPosition: Int) {
        awaitChange { done -> mediaSource.moveMediaSource(fromPosition, toPosition, handler, done) }
    }

    override suspend fun removeMediaSourceRange(fromPosition: Int, toPosition: Int) {
        awaitChange { done -> mediaSource.removeMediaSourceRange(fromPosition, toPosition, handler, done) }
    }

    override suspend fun clear() {
        awaitChange { done -> mediaSource.clear(handler, done) }
    }

    fun createMediaSource(metadata: MediaMetadataCompat): MediaSource {
        val description = metadata.description
        val uri = description.mediaUri ?: Uri.EMPTY
        val mediaItem = MediaItem.Builder()
            .setMediaId(description.mediaId ?: "")
            .setUri(uri)
            .setTag(metadata)
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setTitle(metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE))
                    .setArtist(metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST))
                    .setAlbumTitle(metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM))
                    .setArtworkUri(metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI)?.let(Uri::parse))
                    .build()
            )
            .build()
        return ProgressiveMediaSource.Factory(dataSourceFactory.create(uri)).createMediaSource(mediaItem)
    }

    private suspend fun awaitChange(change: (Runnable) -> Unit) {
        suspendCancellableCoroutine<Unit> { continuation ->
            change(Runnable { if (continuation.isActive) continuation.resume(Unit) })
        }
    }
}
