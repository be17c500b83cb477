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

    private val listener = object : Player.Listener {
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            // Each start of a track counts, a repeat of the same one too; a playlist change that
            // only moves the current item does not.
            if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED) return
            val version = mediaItem?.mediaId?.toLongOrNull() ?: return
            val track = playQueueRepository.getQueueTracks().firstOrNull { it.version == version } ?: return
            track.incrementPlayCount()
            TrackDatabase.getInstance(context).updateListenCount(track)
            track.setLastPlayed(System.currentTimeMillis())
        }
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
