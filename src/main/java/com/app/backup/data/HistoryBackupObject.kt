package com.app.backup.data

import app.cache.SyncItem

/**
 * The play history in a backup (backup type 1).
 */
class HistoryBackupObject(val trackList: Array<TrackBackupObject>) : SyncItem {
    override fun getBackupType(): Int = 1
}
