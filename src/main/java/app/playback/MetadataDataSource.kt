package app.playback

import android.net.Uri
import android.support.v4.media.MediaMetadataCompat
import app.interactors.ChangePlayingMediaSourceInteractor
import app.token.TokenDataSource
import net.solnoto.core.model.Track
import java.io.File

/**
 * The play queue as media metadata: turns the queue's tracks into metadata items (media id = the
 * track version, media uri = the local file or the API's play address) and keeps the player's
 * media source in step with them.
 */
class MetadataDataSource(
    private val globalId: String,
    private val tokenDataSource: TokenDataSource,
    private val mediaSource: AnalyticsSink,
    private val changePlayingMediaSourceInteractor: ChangePlayingMediaSourceInteractor
) {
    @Volatile
    private var metadata: List<MediaMetadataCompat> = emptyList()

    /** The queue items in play order. */
    fun getMetadataList(): List<MediaMetadataCompat> = metadata

    /** The queue position of the item with this media id, or -1. */
    fun indexOf(mediaId: String?): Int = metadata.indexOfFirst { it.description.mediaId == mediaId }

    /** Replaces the queue: the player's playlist is rebuilt from the new tracks. */
    suspend fun setNewQueue(tracks: List<Track>) {
        val newMetadata = toMetadata(tracks)
        metadata = newMetadata
        mediaSource.setMediaSources(newMetadata)
    }

    /** Changes the queue in place, so the playing item goes on playing. */
    suspend fun updateQueue(tracks: List<Track>) {
        val oldMetadata = metadata
        val newMetadata = toMetadata(tracks)
        metadata = newMetadata
        changePlayingMediaSourceInteractor.changeMediaSource(oldMetadata, newMetadata)
    }

    /** Adds the tracks of a newly loaded page at the end of the queue. */
    suspend fun appendQueue(tracks: List<Track>) {
        val known = metadata.map { it.description.mediaId }.toSet()
        val added = toMetadata(tracks).filter { it.description.mediaId !in known }
        if (added.isEmpty()) return
        val position = metadata.size
        metadata = metadata + added
        mediaSource.insertMediaSources(position, added)
    }

    suspend fun clearQueue() {
        metadata = emptyList()
        mediaSource.clear()
    }

    /**
     * The tracks' metadata, their play requests carrying the token the app holds (fetched if it has none), read once
     * for all of them and only if one plays from the API.
     */
    private fun toMetadata(tracks: List<Track>): List<MediaMetadataCompat> {
        val accessToken = lazy { tokenDataSource.run { syncTokens(); getTokens().accessToken } }
        return tracks.map { toMetadata(it, accessToken) }
    }

    fun toMetadata(track: Track, accessToken: Lazy<String>): MediaMetadataCompat {
        val builder = MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, track.version.toString())
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, track.songTitle)
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, track.artist?.name)
            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, track.album)
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, mediaUri(track, accessToken).toString())
        track.durationMillis?.let { builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, it * 1000) }
        if (track.hasCover()) {
            builder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, track.coverUrl)
        }
        return builder.build()
    }

    /** A downloaded or local track plays from its file; any other track from the API. */
    private fun mediaUri(track: Track, accessToken: Lazy<String>): Uri {
        val path = track.url
        if (!path.isNullOrEmpty() && path.startsWith("/") && File(path).isFile) {
            return Uri.fromFile(File(path))
        }
        return Uri.parse(apiBaseUrl()).buildUpon()
            .appendEncodedPath("track/${track.id}/play")
            .appendQueryParameter("is_chipped", "1")
            .appendQueryParameter("encoded_identifier", globalId)
            .appendQueryParameter("access_token", accessToken.value)
            .build()
    }

    private fun apiBaseUrl(): String = System.getProperty("solnoto.api.url") ?: DEFAULT_API_URL

    private companion object {
        const val DEFAULT_API_URL = "https://api.music.example/external/"
    }
}
