package com.app.backup.data

import app.cache.SyncItem

/**
 * A playlist in a backup (backup type 0): its local id, shared id, name, tracks and playlist type.
 */
class PlaylistBackupObject(
    val baseId: Int,
    val sharedId: String?,
    val title: String?,
    val trackList: Array<TrackBackupObject>,
    val type: Int,
) : SyncItem {
    override fun getBackupType(): Int = 0
}
