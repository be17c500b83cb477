package app.playback

import android.support.v4.media.MediaMetadataCompat

/**
 * The player's queue of media sources, one per queue item. Each call returns once the player's
 * playlist has taken the change.
 */
interface IAnalyticsSink {
    suspend fun setMediaSources(items: List<MediaMetadataCompat>)

    suspend fun insertMediaSources(position: Int, items: List<MediaMetadataCompat>)

    suspend fun replaceMediaSource(position: Int, item: MediaMetadataCompat)

    suspend fun moveMediaSource(fromPosition: Int, toPosition: Int)

    /** Removes the sources from [fromPosition] (inclusive) to [toPosition] (exclusive). */
    suspend fun removeMediaSourceRange(fromPosition: Int, toPosition: Int)

    suspend fun clear()
}
