package app.playback

import android.content.Context
import app.cipher.TrackDatabase
import app.flags.mapping.PlayQueueRepository
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player

/**
 * Keeps the play statistics of the queue's tracks (play count and last played time) current as the
 * attached player starts each track; the offline "popular" order reads them.
 */
class AppInfo2(
    private val context: Context,
    private val playQueueRepository: PlayQueueRepository
) {
    private var player: Player? = null

    /** The current item's media id, and the one a playlist change made current, until the next position discontinuity. */
    private var current: String? = null
    private var pending: String? = null

    private val listener = object : Player.Listener {
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            // Each start of a track counts, a repeat of the same one too. A track that a playlist change makes
            // current, and that wasn't current already, counts only when a seek then starts it (a tap on it).
            val id = mediaItem?.mediaId
            if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED) {
                pending = id.takeIf { it != current }
            } else {
                count(id)
            }
            current = id
        }

        override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
            if (reason == Player.DISCONTINUITY_REASON_SEEK && newPosition.mediaItem?.mediaId == pending) count(pending)
            pending = null
        }
    }

    private fun count(mediaId: String?) {
        val version = mediaId?.toLongOrNull() ?: return
        val track = playQueueRepository.getQueueTracks().firstOrNull { it.version == version } ?: return
        track.incrementPlayCount()
        TrackDatabase.getInstance(context).updateListenCount(track)
        track.setLastPlayed(System.currentTimeMillis())
    }

    fun attachPlayer(player: Player) {
        release()
        this.player = player
        player.addListener(listener)
    }

    fun release() {
        player?.removeListener(listener)
        player = null
    }
}
