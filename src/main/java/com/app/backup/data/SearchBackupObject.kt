package com.app.backup.data

import app.cache.SyncItem

/**
 * The search history in a backup (backup type 2): the queries.
 */
class SearchBackupObject(val searchList: Array<String>) : SyncItem {
    override fun getBackupType(): Int = 2
}
