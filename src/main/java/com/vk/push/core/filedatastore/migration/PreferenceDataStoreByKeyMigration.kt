/*
 * Moves selected keys out of an old preferences DataStore. shouldMigrate is true only when the old
 * file exists and the store holds at least one listed key. migrate reads one snapshot, builds T
 * from it through transform, and then removes the listed keys. It deletes the file named
 * preferenceName when no keys remain. Any exception in migrate becomes a failed Result.
 */
package com.vk.push.core.filedatastore.migration

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.vk.push.common.utils.existsSafe
import kotlinx.coroutines.flow.first

internal class PreferenceDataStoreByKeyMigration<T>(
    private val preferenceName: String,
    private val keysToMigrate: List<Preferences.Key<*>>,
    private val commonDataStoreProvider: (Context) -> DataStore<Preferences>,
    private val transform: (Preferences) -> T
) : Migration<T> {

    /**
     * A read failure counts as having keys, so the file is kept.
     */
    private suspend fun DataStore<Preferences>.hasKeys(): Boolean {
        return runCatching { data.first().asMap().keys.isNotEmpty() }.getOrDefault(false)
    }

    private suspend fun DataStore<Preferences>.hasKeysToMigrate(): Boolean {
        // One listed key is enough, and a read error gives false.
        return runCatching { data.first().asMap().keys.any { it in keysToMigrate } }.getOrDefault(false)
    }

    override suspend fun migrate(context: Context): Result<T> = runCatching {
        val dataStore = commonDataStoreProvider(context)
        val oldPreferences = dataStore.data.first()

        // transform sees the snapshot taken before removal, so the migrated keys are still
        // present.
        val transformedPreferences = transform(oldPreferences)

        dataStore.edit { preferences ->
            keysToMigrate.forEach { preferences.remove(it) }
        }

        // The old preferences file is removed once the store holds no keys
        if (!dataStore.hasKeys()) {
            context.dataStoreFile(preferenceName).delete()
        }

        transformedPreferences
    }

    override suspend fun shouldMigrate(context: Context): Boolean {
        val oldPreferencesFile = context.dataStoreFile(preferenceName)
        return if (oldPreferencesFile.existsSafe()) {
            commonDataStoreProvider(context).hasKeysToMigrate()
        } else {
            false
        }
    }

}
