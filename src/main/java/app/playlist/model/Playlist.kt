/*
 * Playlist record with metadata, sync and download flags; type defaults to 1025 and tracks to an
 * empty list when omitted.
 */
package app.playlist.model

import net.solnoto.core.model.Track

data class Playlist(
    val id: Long,
    val sharedId: String,
    val name: String,
    val description: String,
    val color: Int,
    val image: String,
    val position: Int,
    val version: Int,
    val lastModify: Int,
    val isVisibleForUser: Boolean,
    val isNeedToDownload: Boolean,
    val isNeedToSync: Boolean,
    val trackCount: Int,
    val type: Int = 1025,
    val tracks: List<Track> = listOf()
)
