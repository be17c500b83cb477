package app.playback

import android.content.Context
import android.os.Bundle
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import app.flags.mapping.PlayQueueRepository
import app.player.TrackPlayback
import free.solnoto.net.R
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator
import kotlinx.coroutines.CoroutineScope

/**
 * The session's queue: publishes the queue items, lets an audio ad end before a skip, starts the
 * quality session for the item skipped to, and takes the app's shuffle command.
 */
class MediaSessionCallback(
    mediaSession: MediaSessionCompat,
    private val context: Context,
    private val skipAdHandler: SkipAdHandler,
    private val trackPlayback: TrackPlayback,
    private val playQueueRepository: PlayQueueRepository,
    private val metadataDataSource: MetadataDataSource,
    scope: CoroutineScope
) : TimelineQueueNavigator(mediaSession) {

    override fun getMediaDescription(player: Player, windowIndex: Int): MediaDescriptionCompat =
        metadataDataSource.getMetadataList().getOrNull(windowIndex)?.description
            ?: MediaDescriptionCompat.Builder().setMediaId(windowIndex.toString()).build()

    override fun onSkipToNext(player: Player) {
        skipAdHandler.skipAd {
            super.onSkipToNext(player)
            startTrackPlayback(player)
        }
    }

    override fun onSkipToPrevious(player: Player) {
        skipAdHandler.skipAdFallback {
            super.onSkipToPrevious(player)
            startTrackPlayback(player)
        }
    }

    override fun onSkipToQueueItem(player: Player, id: Long) {
        skipAdHandler.skipAd {
            super.onSkipToQueueItem(player, id)
            startTrackPlayback(player)
        }
    }

    /** Starts the quality session of the item now current. */
    private fun startTrackPlayback(player: Player) {
        val version = player.currentMediaItem?.mediaId?.toLongOrNull()
        playQueueRepository.getQueueTracks().firstOrNull { it.version == version }?.let(trackPlayback::loadTrack)
        val uri = player.currentMediaItem?.localConfiguration?.uri ?: return
        trackPlayback.startPlayback(player, uri)
    }

    fun customActionProviders(): Array<MediaSessionConnector.CustomActionProvider> =
        arrayOf(ShuffleAtProvider())

    /**
     * Sets shuffle on or off from the app's player screen; the track at the given position goes on
     * playing.
     */
    private inner class ShuffleAtProvider : MediaSessionConnector.CustomActionProvider {
        override fun onCustomAction(player: Player, action: String, extras: Bundle?) {
            if (action != ACTION_SET_SHUFFLE_AT || extras == null) return
            player.shuffleModeEnabled = extras.getBoolean(EXTRA_SHUFFLE)
            val position = extras.getInt(EXTRA_POSITION, -1)
            if (position >= 0 && position < player.mediaItemCount && position != player.currentMediaItemIndex) {
                player.seekTo(position, 0L)
            }
        }

        /** The connector takes only commands of the actions it publishes. */
        override fun getCustomAction(player: Player): PlaybackStateCompat.CustomAction =
            PlaybackStateCompat.CustomAction.Builder(
                ACTION_SET_SHUFFLE_AT,
                context.getString(R.string.playback_shuffle),
                R.drawable.ic_playback_shuffle
            ).build()
    }

    companion object {
        const val ACTION_SET_SHUFFLE_AT = "app.playback.SET_SHUFFLE_AT"
        const val EXTRA_SHUFFLE = "shuffle"
        const val EXTRA_POSITION = "position"
    }
}
