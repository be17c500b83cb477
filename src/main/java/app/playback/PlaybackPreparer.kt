package app.playback

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.session.PlaybackStateCompat
import app.flags.mapping.PlayQueueRepository
import app.player.TrackPlayback
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector

/**
 * Prepares the player for the session's play and prepare commands: the player plays the queue's
 * media source, and a media id picks the queue item to start from.
 */
class PlaybackPreparer(
    private val metadataDataSource: MetadataDataSource,
    private val playQueueRepository: PlayQueueRepository,
    private val player: ExoPlayer,
    private val context: Context,
    private val mediaSource: AnalyticsSink,
    private val trackPlayback: TrackPlayback
) : MediaSessionConnector.PlaybackPreparer {

    private var sourceSet = false

    override fun getSupportedPrepareActions(): Long =
        PlaybackStateCompat.ACTION_PREPARE or
            PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID or
            PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID

    override fun onPrepare(playWhenReady: Boolean) {
        setSource()
        player.prepare()
        player.playWhenReady = playWhenReady
    }

    /** An id that is not in the queue leaves the player as it is. */
    override fun onPrepareFromMediaId(mediaId: String, playWhenReady: Boolean, extras: Bundle?) {
        val index = metadataDataSource.indexOf(mediaId)
        if (index < 0) return
        setSource()
        player.seekTo(index, 0L)
        player.prepare()
        player.playWhenReady = playWhenReady
        val version = mediaId.toLongOrNull()
        playQueueRepository.getQueueTracks().firstOrNull { it.version == version }?.let {
            trackPlayback.loadTrack(it)
        }
        player.currentMediaItem?.localConfiguration?.uri?.let { trackPlayback.startPlayback(player, it) }
    }

    override fun onPrepareFromSearch(query: String, playWhenReady: Boolean, extras: Bundle?) = Unit

    override fun onPrepareFromUri(uri: Uri, playWhenReady: Boolean, extras: Bundle?) = Unit

    override fun onCommand(player: Player, command: String, extras: Bundle?, cb: ResultReceiver?): Boolean = false

    /** The queue's media source is handed to the player once; later queue changes go through it. */
    private fun setSource() {
        if (!sourceSet || player.mediaItemCount == 0 && mediaSource.size > 0) {
            player.setMediaSource(mediaSource.mediaSource)
            sourceSet = true
        }
    }
}
