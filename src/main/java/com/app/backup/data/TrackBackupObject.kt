package com.app.backup.data

/**
 * One track as it is kept in a backup: the columns of its row in the tracks table that a restore
 * writes back. Duration is in milliseconds; playHistory is its play history position, -1 for none.
 */
class TrackBackupObject(
    val id: Int,
    val title: String?,
    val artist: String?,
    val artistId: Int,
    val forSearch: String?,
    val size: String?,
    val bitrate: String?,
    val duration: Long,
    val image100: String?,
    val image250: String?,
    val imageBig: String?,
    val trackImage: String?,
    val downloadEnabled: Boolean,
    val playbackEnabled: Boolean,
    val playHistory: Int,
    val explicit: String?,
    val constraintRules: Int,
)
