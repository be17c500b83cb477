package app.playback

import android.support.v4.media.MediaMetadataCompat

/**
 * The queue item's id: its media id, which holds the track version, as a number; -1 when it is
 * missing or not numeric.
 */
fun MediaMetadataCompat.getLongId(): Long =
    description.mediaId?.toLongOrNull() ?: -1L
